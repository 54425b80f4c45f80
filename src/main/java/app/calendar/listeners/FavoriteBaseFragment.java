/*
 * Adds Hilt member injection to a dialog fragment. The host context is wrapped once in a
 * FragmentContextWrapper, a FragmentComponentManager is created on first use, and the first
 * onAttach casts the component to ScreenInjector to inject this as a
 * DeliveryCalendarDialogFragment. getContext and onGetLayoutInflater return wrapped contexts, and
 * one injected flag shared by both onAttach overloads keeps injection to once per instance.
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

public abstract class FavoriteBaseFragment extends LifecycleDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by the first initContext that finds it null and kept for the fragment's lifetime.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Only initContext writes it; while it is false and the fragment has no host context,
     * getContext returns null.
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


        // contextReady can only be true once the wrapper exists, so in that case a detached
        // fragment still returns the old wrapper.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Second null check inside the lock stops two racing threads from each creating a
            // manager.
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
        // True on the first attach or when the existing wrapper's activity is the one attaching
        // now; a fragment moved to another activity fails here.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Set before the inject call, so a throwing inject is never retried on a later attach.
        if (!injected) {
            injected = true;
            ((ScreenInjector) this.generatedComponent()).inject((DeliveryCalendarDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ScreenInjector)this.generatedComponent()).inject((DeliveryCalendarDialogFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds the wrapper from the parent inflater and clones onto it, so inflated views get
        // the Hilt context.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
