/*
 * Abstract binding for a single TextView with four variables: a selected flag, the text, a
 * TextStates.TextValue and a style source. Implementations provide the four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.databinding.summary.ProductSummary;
import app.text.TextStates;
import app.text.TextStyle;

public abstract class SelectableTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView;
    public boolean mSelected;
    public String mText;
    public TextStates.TextValue mChoice;
    public ProductSummary mColorSource;

    public SelectableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        // Zero observed-field slots, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setText(String text);

    public abstract void setTextValue(TextStates.TextValue choice);

    public abstract void setTextStyle(TextStyle colorSource);
}
