/*
 * Declares a binding that exposes one linear container layout and has no variables; the 0 passed
 * upward means no field is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLinearBinding extends ViewDataBinding
{
    public final LinearLayout containerLayout;

    public ContainerLinearBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout containerLayout) {
        super(dataBindingComponent, view, 0);
        this.containerLayout = containerLayout;
    }
}
