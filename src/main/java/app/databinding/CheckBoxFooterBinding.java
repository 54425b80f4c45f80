/*
 * Abstract binding for a footer with a check box, a button and a layout, holding those views and
 * the bound OneStopTermViewModel that a subclass's setItem applies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.onestop.ui.OneStopTermViewModel;

public abstract class CheckBoxFooterBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CheckBox checkBox;
    public OneStopTermViewModel item;
    public final LinearLayout layout;
    public final Button button;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckBoxFooterBinding(final View view, final Button button, final CheckBox checkBox, final LinearLayout layout, final androidx.databinding.DataBindingComponent component) {
        // Reserves three observable slots, matching the local ids 0 to 2 that
        // CheckableFooterBinding registers.
        super(component, view, 3);
        this.checkBox = checkBox;
        this.layout = layout;
        this.button = button;
    }

    public abstract void setItem(final OneStopTermViewModel p0);
}
