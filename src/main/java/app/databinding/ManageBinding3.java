/*
 * Abstract binding base for a manage-screen row with a button, a container and title and subtitle
 * texts. It holds the public fields manageItem, title, subtitle and selectedItemHolder for the
 * subclass's expressions. All four setters are abstract. The constructor registers zero observable
 * local fields, so none of these values is observed for changes by this base.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public abstract class ManageBinding3 extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public ManageFragment manageItem;
    public String title;
    public String subtitle;

    public abstract void setTitle(String title);

    public abstract void setManageItem(ManageFragment manageItem);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelectedItemHolder(ManageFragment.ItemAction selectedItemHolder);

    public ManageFragment.ManageItemAction selectedItemHolder;

    public ManageBinding3(androidx.databinding.DataBindingComponent component, View view, Button button, LinearLayout container,
                    TextView titleView, TextView subtitleView) {
        super(component,
                        view,
                        0);
        this.button = button;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
