/*
 * Abstract binding for one text view plus an error-link item and an OnestopErrorFragment.
 * Subclasses store the item and fragment through setItem and setSummary. It tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import app.onestop.error.OnestopErrorFragment;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {
    public ErrorItem.ErrorLink mItem;
    public OnestopErrorFragment mSummaryModel;
    public final TextView mCountView;

    public TextBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.mCountView = textView;
    }

    public abstract void setSummary(OnestopErrorFragment onestopErrorFragment);

    public abstract void setItem(ErrorItem.ErrorLink errorLink);
}
