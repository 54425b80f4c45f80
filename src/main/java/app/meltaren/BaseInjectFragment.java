/*
 * Wires Hilt field injection into the fragment lifecycle. On attach it wraps the host context in a
 * Hilt context wrapper and injects itself once through FragmentInjector.inject2 on a lazily built
 * FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel factory are
 * overridden to pass through Hilt wrappers.
 */
package app.meltaren;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

public abstract class BaseInjectFragment extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set before the inject2 call, so reattaching the same instance never injects a second time.
     */
    public boolean injected = false;

    public BaseInjectFragment() {
    }

    public android.content.ContextWrapper componentManager;

    /**
     * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is first
     * built; until then it stays false.
     */
    public boolean hasBaseContext;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper even if super.getContext()
     * has changed.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null when the fragment has no context and the flag is false. Once the flag is true,
     * the cached wrapper is still returned after super.getContext() becomes null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null
                && !hasBaseContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Volatile, so a thread that skips the lock in generatedComponent() sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Returns the generated component, creating it on first use.
     */
    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager; every call still delegates to the single stored manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory to Hilt as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        // The check fails only when a wrapper already exists for a different activity.
        Preconditions.checkState(
                componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();
        // The casts require this to be a MeltaRenFragment and the component to implement
        // FragmentInjector; any other subclass fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject2((MeltaRenFragment) this);
        }
    }

    /**
     * Same steps as the Activity overload but without the same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject2((MeltaRenFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a Hilt wrapper made from it, so views inflated through
        // it get the wrapped context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
