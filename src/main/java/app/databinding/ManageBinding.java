/*
 * Abstract binding holding a ManageFragment variable and one FrameLayout for a subclass to bind,
 * with no local observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import jp.telrelia.app.ui.main.manage.ManageFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManageBinding extends ViewDataBinding {

    public ManageFragment manageItem;
    public final FrameLayout paperButton;

    public abstract void setManageItem(ManageFragment item);

    public ManageBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame) {
        super(_bindingComponent, _root, 0);
        // The constructor's frame argument is kept as paperButton.
        this.paperButton = frame;
    }
}
