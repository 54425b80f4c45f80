/*
 * Abstract binding that only holds two Buttons and a message TextView in final fields; it has no
 * bindable values and passes 0 observable fields to ViewDataBinding, so every binding step is left
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView messageView;

    public DialogButtonsBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Button positiveButton, final Button negativeButton, final TextView messageView) {
        super(dataBindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }
}
