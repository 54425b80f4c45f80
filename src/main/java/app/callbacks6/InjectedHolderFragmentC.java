/*
 * Hilt base fragment that owns the component manager, wraps the fragment context, supplies the
 * Hilt ViewModel factory and injects fields once on attach. generatedComponent builds one
 * FragmentComponentManager on first use. inject casts that component to FragmentInjectorC and this
 * to BaseSearchFragment, so instances must be BaseSearchFragment. inject, getContext and both
 * onAttach overloads are not final, so a subclass can replace injection and context lookup.
 */
package app.callbacks6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedHolderFragmentC extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * FragmentGetContextFix.isFragmentGetContextFixDisabled result taken when the wrapper is made;
     * true lets getContext return the wrapper after the fragment's own context is null.
     */
    public boolean contextWrapped;
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager; it is final so every thread locks the same object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, the super context is null and the flag is false, so this returns
        // null. Wrapped with the flag true, the wrapper still comes back after detach.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels known to Hilt get their dependencies; others
        // fall back to the super factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper already belongs to another activity.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The flag is set before the casts, so a failing cast is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectorC injector = (FragmentInjectorC) generatedComponent();
            BaseSearchFragment fragment = (BaseSearchFragment) this;
            injector.injectFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
