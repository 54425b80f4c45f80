/*
 * Abstract binding with a single bindable OrderListItem.TextItem field; the constructor passes the
 * caller's observable field count straight to ViewDataBinding and holds no views.
 */
package app.databinding;

import android.view.View;

import app.ui.fragment.OrderListItem;

public abstract class ChoiceBinding extends androidx.databinding.ViewDataBinding {
    public OrderListItem.TextItem choice;

    public ChoiceBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setChoice(final OrderListItem.TextItem choice);
}
