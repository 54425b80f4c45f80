/*
 * Abstract binding for a layout holding one CheckBox, kept in a final field, with no observable
 * fields tracked. An OrderListItem.OrderItem and a OneStopOrderFragment sit in public fields that
 * a concrete subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import app.ui.fragment.OneStopOrderFragment;
import app.ui.fragment.OrderListItem;

public abstract class CheckBoxBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox checkBox;
    public OrderListItem.OrderItem checkState;
    public OneStopOrderFragment checkData;

    public CheckBoxBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final CheckBox checkBox) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
    }

    public abstract void setCheckState(final OrderListItem.OrderItem checkState);

    public abstract void setCheckData(final OneStopOrderFragment checkData);
}
