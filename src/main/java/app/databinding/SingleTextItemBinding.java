package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import r0.c_2;
import r0.g_2;

/**
 * One title label with the variable mItem. Nothing is observed, so 0 goes to the base.
 */
public abstract class SingleTextItemBinding extends g_2 {
    public final TextView titleText;
    public ErrorItem.ErrorTitle mItem;

    public SingleTextItemBinding(c_2 bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    public abstract void setItem(ErrorItem.ErrorTitle item);
}
