/*
 * Abstract base holding an included toolbar binding and a fragment container view, with a helper
 * that inflates the activity_onestop layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final ToolbarBinding3 container;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarBinding3 container, FragmentContainerView fragmentContainer
    ) {
        // One local observed field, which the subclass uses for the included container binding
        // under id 0.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentContainerBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.activity_onestop, null, false);
    }
}
