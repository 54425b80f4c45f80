/*
 * Abstract row binding holding a ManageFragment variable; TaxReturnBinding implements
 * setManageItem() and reads the item on click.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.ui.main.manage.ManageFragment;
import androidx.databinding.ViewDataBinding;

public abstract class ManageRowBinding extends ViewDataBinding {

    public ManageFragment manageItem;

    public ManageRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setManageItem(ManageFragment item);
}
