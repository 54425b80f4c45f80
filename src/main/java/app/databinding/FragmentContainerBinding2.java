/*
 * Declares a binding that exposes a single fragment container view and has no variables; the 0
 * passed to the superclass means no field is observed.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding2 extends ViewDataBinding
{
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(final DataBindingComponent dataBindingComponent, final View view, final FragmentContainerView fragmentContainer) {
        super(dataBindingComponent, view, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
