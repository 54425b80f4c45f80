/*
 * Abstract binding base for a layout whose only held view is a FragmentContainerView. It registers
 * no observable local fields and leaves expressions and rebinding to subclasses such as
 * FragmentBinding2.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends androidx.databinding.ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding3(androidx.databinding.DataBindingComponent component, View view,
                    FragmentContainerView fragmentContainer) {
        super(component,
                        view,
                        0);
        this.fragmentContainer = fragmentContainer;
    }
}
