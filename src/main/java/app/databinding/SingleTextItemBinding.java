/*
 * Abstract binding for a one-TextView row whose ErrorTitle item, null until assigned, is set
 * through a subclass's setItem; it reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public ErrorItem.ErrorTitle mItem;

    public SingleTextItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    public abstract void setItem(ErrorItem.ErrorTitle item);
}
