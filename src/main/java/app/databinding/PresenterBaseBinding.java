/*
 * Abstract binding that wraps an included toolbar binding and reserves one observable local field
 * slot.
 */
package app.databinding;

import android.view.View;

public abstract class PresenterBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ToolbarBinding3 mHandler;

    public PresenterBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ToolbarBinding3 toolbarBinding3) {
        super(dataBindingComponent, view, 1);
        this.mHandler = toolbarBinding3;
    }
}
