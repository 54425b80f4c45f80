package app.onestop.cardscan;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Fragment base that is injected through its generated component the first time it is attached.
 * Instances must not be retained across attaches to different contexts.
 */
public abstract class InjectedListenerFragment extends BaseCardScanFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** Context wrapper handed out by {@link #getContext()}, created once the fragment has a host context. */
    public android.content.ContextWrapper componentContext;

    /** When set, {@link #getContext()} keeps returning the wrapper even after the host context is gone. */
    public boolean contextCreated;

    /** The lazily created component manager. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** {@link #componentManager} lock. */
    public final Object componentLock = new Object();

    /**
     * Set before injection runs, so whichever attach callback comes first injects and the other
     * one skips.
     */
    public boolean injected = false;

    /**
     * The wrapper is built only once, so later calls keep the first host context even after a new
     * attach.
     */
    public final void initContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the wrapped context, or {@code null} while there is no host context. */
    @Override
    public final Context getContext() {
        // While there is no host context, this returns null unless contextCreated was already true
        // when the wrapper was built.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /** The generated component for this fragment instance. */
    @Override
    public final Object generatedComponent() {
        // This uses double-checked locking, and the field is volatile so a thread outside the lock
        // never sees a half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects the fragment on its first attach. */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because no wrapper exists yet; later attaches must pass
        // the activity the wrapper was built on.
        boolean valid = (componentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity);
        Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        // The cast throws ClassCastException unless this instance is a CardScanFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectCardScanFragment((CardScanFragment) this);
        }
    }

    /** Injects the fragment on its first attach. */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectCardScanFragment((CardScanFragment) this);
        }
    }

    /** Returns an inflater whose context is wrapped for this fragment. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper, built around the inflater rather than the stored
        // componentContext.
        return defaultLayoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}
