/*
 * Abstract base that holds five text views in the order the constructor receives them, first to
 * fifth, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBinding extends ViewDataBinding {
    /**
     * TextGridBinding writes visibility to this view and null text to the other four.
     */
    public final TextView fifthView;
    public final TextView firstView;
    public final TextView fourthView;
    public final TextView secondView;
    public final TextView thirdView;

    public TextGroupBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, 0);
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
        this.fifthView = textView5;
    }
}
