/*
 * Adds Hilt member injection to a dialog fragment. The host context is wrapped once in a
 * FragmentContextWrapper, a FragmentComponentManager is built on first call, and the first
 * onAttach casts the component to DetailFragmentInjector and injects this as a
 * ProductDetailDialog. getContext and onGetLayoutInflater both return wrapped contexts, and the
 * injected flag shared by both onAttach overloads limits injection to once per instance.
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

public abstract class SearchBaseFragment extends LifecycleDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the lock-free null check sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned by the first initContext call that finds it null, then reused.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Written only in initContext; while false and the host context is null, getContext returns
     * null.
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


        // contextReady is only true after the wrapper exists, so in that case a detached fragment
        // still returns it.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Second check under componentLock keeps two racing threads from both creating a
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
        // Holds on the first attach or when the wrapper's activity is the attaching one; attaching
        // to another activity fails.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Flag set first, so if inject throws it is not tried again on a later attach.
        if (!injected) {
            injected = true;
            ((DetailFragmentInjector) this.generatedComponent()).inject((ProductDetailDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((DetailFragmentInjector)this.generatedComponent()).inject((ProductDetailDialog) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater onto a wrapper of this fragment so inflated views see the
        // Hilt context.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
