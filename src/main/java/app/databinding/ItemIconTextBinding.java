/*
 * Abstract binding that holds one ImageView and one TextView, passed icon first, and tracks no
 * observables, as the 0 handed to the base constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView text;
    public final ImageView icon;

    public ItemIconTextBinding(DataBindingComponent bindingComponent, View root,
            ImageView icon,
            TextView text)
    {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.text = text;
    }

}
