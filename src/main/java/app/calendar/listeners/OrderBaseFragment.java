/*
 * Adds Hilt member injection to a dialog fragment. The host context is wrapped once in a
 * FragmentContextWrapper, the FragmentComponentManager is created lazily under componentLock, and
 * the first onAttach casts the component to ViewInjector and injects this as an
 * UnlistedOrderDialog. One injected flag covers both onAttach overloads, so injection happens once
 * per instance, and getContext and onGetLayoutInflater return wrapped contexts.
 */
package app.calendar.listeners;

import app.base.LifecycleDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class OrderBaseFragment extends LifecycleDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the check outside the lock sees only a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first initContext call and never reset.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Only initContext writes it; false plus a null host context makes getContext return null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {

        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {


        // When contextReady is true the wrapper already exists, so a detached fragment still
        // returns that wrapper.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Rechecking inside the lock means concurrent first calls create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes if no wrapper exists yet or the wrapper's activity is the attaching one; any
        // other activity fails the precondition.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Flag set before the inject call, so a throwing inject is not repeated on later attaches.
        if (!injected) {
            injected = true;
            ((ViewInjector) this.generatedComponent()).inject((UnlistedOrderDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ViewInjector)this.generatedComponent()).inject((UnlistedOrderDialog) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the wrapper built from this fragment.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
