/*
 * Binding contract for a Spinner with an ImageButton and a selected value string, which subclasses
 * apply in setSelectedValue; HomeContributionBinding feeds it from its label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    public final Spinner spinner;
    public final ImageButton imageButton;
    public String selectedValue;

    public SpinnerBinding(DataBindingComponent component, View view, Spinner spinner, ImageButton imageButton) {
        // No observable local fields are registered.
        super(component, view, 0);
        this.spinner = spinner;
        this.imageButton = imageButton;
    }

    public abstract void setSelectedValue(String selectedValue);
}
