/*
 * Adds Hilt member injection to a fragment. The host context is wrapped once in a
 * FragmentContextWrapper, a FragmentComponentManager is built on first request, and the first
 * onAttach casts the component to SettingsInjector and injects this as an AnnualCalendarFragment.
 * getContext and onGetLayoutInflater return wrapped contexts, and both onAttach overloads check
 * one injected flag, so injection occurs once per instance.
 */
package app.calendar.listeners;

import app.dialog.BaseFragment;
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

public abstract class ListBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in initContext and kept; later initContext calls leave it as is.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set only inside initContext from FragmentGetContextFix; while false, a null host context
     * makes getContext return null.
     */
    public boolean contextReady;

    public final void initContext() {

        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {


        // A true contextReady implies the wrapper exists, so a detached fragment then gets the
        // earlier wrapper back.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }

    /**
     * volatile publishes the manager safely to threads that take the unlocked fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked creation: the inner check under componentLock keeps it to one
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach or when the wrapper's activity equals the attaching one; attaching
        // to a different activity fails the check.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Set before injecting, so an inject that throws is not retried by the next attach.
        if (!injected) {
            injected = true;
            ((SettingsInjector) this.generatedComponent()).inject((AnnualCalendarFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsInjector)this.generatedComponent()).inject((AnnualCalendarFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper built from the parent inflater and this fragment, so inflated
        // views see the Hilt context.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
