/*
 * Abstract binding for a management list row with an icon, a title and a button. It adds four
 * variables (item status, owning fragment, enabled flag, title text) that a subclass's setters are
 * declared to write.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.telrelia.app.ui.main.manage.ManageFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManageItemBinding extends ViewDataBinding {

    public final TextView title;
    public final ImageView icon;
    public final Button button;
    public ManageFragment.ManageItemStatus mManageItem;
    public ManageFragment mManage;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing it directly throws
     * NullPointerException before a setter runs.
     */
    public Boolean mEnabled;
    public String mTitle;

    public ManageItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView icon,
            TextView title, Button button)
    {
        // 0 observable slots; the four variables are plain fields.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.button = button;
    }

    public abstract void setManageItem(ManageFragment.ManageItemStatus manageItem);

    public abstract void setManage(ManageFragment manage);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);
}
