/*
 * Hilt base fragment that injects itself once as a TermsFragment through TutorialInjector.
 * Attaching first builds a context wrapper around the host context, then casts the lazily built
 * component and runs injection. The wrapped context is then handed out by getContext and by the
 * layout inflater, and view models come from Hilt's factory wrapped around the default.
 */
package app.onboarding;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

public abstract class InjectedFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Built once from the base context and reused; a later attach checks that it still points at
     * the same activity.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Copies Hilt's FragmentGetContextFix flag at wrapper creation. When set, the wrapper is still
     * returned after the base context becomes null.
     */
    public boolean contextInjected;

    /**
     * A second call finds the wrapper already present and changes nothing, keeping the first base
     * context and flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // No base context and the flag off, e.g. before attach, gives null instead of a wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile read skips the lock once the manager exists; only a null read
        // locks and checks again.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching under a different activity with a kept wrapper fails this check with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Guards against injecting twice, since onAttach(Context) in androidx calls
        // onAttach(Activity) whenever the host has an activity.
        if (!this.injected) {
            this.injected = true;
            ((TutorialInjector) this.generatedComponent()).injectInto((TermsFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Same one-time injection for the context path. This instance must be a TermsFragment for
        // the cast to succeed.
        if (!this.injected) {
            this.injected = true;
            ((TutorialInjector) this.generatedComponent()).injectInto((TermsFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so inflated views resolve dependencies from this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
