/*
 * Hilt base fragment that wraps the host context and injects itself once on attach. The component
 * manager is built lazily, and the component is cast to FragmentInjector to inject this fragment
 * as a OneStopOrderFragment. getContext and onGetLayoutInflater return wrapped contexts, so
 * lookups and inflated views reach the fragment's component. ensureContextWrapper must run before
 * getContext can return non-null.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-injectable base class for fragments. Wraps the fragment's context, lazily builds its
 * component manager and injects the fragment once on attach.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Lock for the double-checked creation in generatedComponent.
     */
    public final Object componentLock = new Object();

    /** Lazily-built component manager. */
    public volatile FragmentComponentManager componentManager;

    /** Set once the fragment has been injected. */
    public boolean injected = false;

    /**
     * Built once in ensureContextWrapper and reused afterwards.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Result of Hilt's flag check, taken when the wrapper is built; while true, getContext returns
     * the wrapper even if the base context is null.
     */
    public boolean contextReady;

    /** Creates the context wrapper on the first call. */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context previous = super.getContext();
            contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(previous, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null when there is no base context and {@code contextReady} is false; otherwise the
     * wrapped context.
     */
    @Override
    public final Context getContext() {
        // Before attach, no base context exists, so this returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads passing the first check build
                // only one manager; the volatile field publishes it.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must come from the same activity that the existing wrapper holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag makes injection happen once, even if both onAttach overloads run for one
        // attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((OneStopOrderFragment) this);
        }
    }

    /**
     * Unlike the Activity overload, this one does not check the host activity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((OneStopOrderFragment) this);
        }
    }

    /**
     * Inflates with a LayoutInflater cloned into a wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new wrapper, so inflated views find the fragment's
        // component through their context.
        return base.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this));
    }
}
