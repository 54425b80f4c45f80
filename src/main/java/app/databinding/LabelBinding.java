/*
 * Abstract binding that holds one TextView in a final field, with no bindable values and no
 * observable fields; all binding steps are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final TextView labelView;

    public LabelBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView labelView) {
        super(dataBindingComponent, view, 0);
        this.labelView = labelView;
    }
}
