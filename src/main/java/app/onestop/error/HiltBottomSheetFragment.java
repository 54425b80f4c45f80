/*
 * Base bottom sheet dialog that wires Hilt injection into its subclass. On attach it wraps the
 * host context in a Hilt FragmentContextWrapper, builds a FragmentComponentManager on first use,
 * and injects the fragment once by casting the generated component to FragmentInjector and itself
 * to OnestopErrorFragment. getContext and onGetLayoutInflater both return the wrapped context, so
 * views and lookups see the Hilt context. The ViewModel factory is wrapped too. A subclass other
 * than OnestopErrorFragment fails with ClassCastException when first attached.
 */
package app.onestop.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext goes on to
     * initComponentContext even while the base context is null.
     */
    public boolean contextInjected;
    /**
     * Guards injection so that repeated onAttach calls inject only once.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    /**
     * Lock used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    public final void initComponentContext() {
        // Only the first call creates the wrapper; later calls keep it, which is why onAttach
        // checks it still belongs to the same activity.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null, as a plain fragment would, unless the flag above is
        // set.
        if (super.getContext() == null && !contextInjected)
            return null;

        initComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        // The manager builds and caches the component itself; this method only makes sure a single
        // manager exists.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels are created through Hilt's factory, with the
        // plain one as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity after the wrapper exists fails with
        // IllegalStateException.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."); initComponentContext();
        // Inject dependencies only on the first attach
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((OnestopErrorFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Same once-only injection as the Activity overload, keyed on the same injected flag.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((OnestopErrorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper so inflated views see the Hilt
        // context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
