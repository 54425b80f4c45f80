/*
 * Adds Hilt member injection to a home fragment. The host context is wrapped once in a
 * FragmentContextWrapper, a FragmentComponentManager is created lazily, and the first onAttach
 * casts the component to HomeFragmentInjector and calls inject4 with this as a
 * HomeWebViewFragment. getContext and onGetLayoutInflater return wrapped contexts, and both
 * onAttach overloads share the injected flag, so injection happens once per instance.
 */
package app.home.webview;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.home.HomeBaseFragment;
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

public abstract class HiltHomeFragmentBase extends HomeBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext and kept; the activity check in onAttach is made against it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Only initContext sets it, from FragmentGetContextFix; while false and detached, getContext
     * returns null.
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


        // A true contextReady means the wrapper exists, so a detached fragment then receives that
        // wrapper rather than null.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }

    /**
     * volatile so threads taking the unlocked path see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so simultaneous first calls still make one
                // manager.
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
        // True before any wrapper exists or when the wrapper's activity matches the attaching one;
        // a different activity fails here.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag flips before inject4, so a throwing call is not repeated on later attaches.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) this.generatedComponent()).inject4((HomeWebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.generatedComponent()).inject4((HomeWebViewFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper built from the parent inflater and this fragment.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
