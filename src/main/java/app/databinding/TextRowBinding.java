/*
 * Abstract binding that holds a single text view, with no models and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final TextView textView;

    public TextRowBinding(DataBindingComponent dataBindingComponent, View view, TextView textView2) {
        // The text view is passed in by the subclass constructor.
        super(dataBindingComponent, view, 0);
        this.textView = textView2;
    }
}
