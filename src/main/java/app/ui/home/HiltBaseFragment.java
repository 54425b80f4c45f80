/*
 * Adds Hilt injection on top of WebTabFragment for HomeFragment. Both onAttach overloads first
 * make sure the context wrapper exists, then call inject. inject lazily builds the component
 * manager, casts its component to HomeFragmentInjector and injects this fragment once. getContext
 * and layout inflation hand out the same wrapper, and the view-model factory goes through Hilt.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.home.ui.WebTabFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends WebTabFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set on the first ensureComponentContext call and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Decides what getContext returns once the base context is null: the wrapper if true, null if
     * false.
     */
    public boolean contextWrapperEnabled;
    /**
     * Makes inject run its body once, whichever onAttach overload calls it first and however often
     * the fragment attaches.
     */
    public boolean injected = false;
    /** The fragment component's manager, built on first use (WebTabFragment holds none). */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once built; the inner one stops two threads that both saw
        // null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, with it true the earlier wrapper.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Builds the wrapper from the base context present now; a later context is not rewrapped.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException if an earlier wrapper's activity differs from the one
        // now attaching.
        Preconditions.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload performs no activity-match check before injecting.
        ensureComponentContext();
        inject();
    }

    public final void inject() {
        // The flag is set before the component is fetched, so the cast to HomeFragment, which
        // fails for any other subclass, is attempted only once.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onCreateLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a Hilt context wrapper around the base inflater's context.
        return onCreateLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onCreateLayoutInflater, this));
    }

    /** Hilt's view-model factory for the fragment (its @HiltViewModel classes, such as the favourite store). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
