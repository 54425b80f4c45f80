/*
 * Hilt base fragment that owns the component manager, wraps the fragment context, supplies the
 * Hilt ViewModel factory and injects fields once on attach. Injection is written out in both
 * onAttach overloads rather than in a separate method. The component is cast to FragmentInjectorE
 * and this to SearchFragment, so only SearchFragment instances may extend it. Every override here
 * is final.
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

public abstract class InjectedHolderFragmentE extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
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
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper already belongs to another activity.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so if both overloads run for one attach, only the
        // first one to get here injects.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorE) generatedComponent()).injectFragment((SearchFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // This uses the same guard and casts as the Activity overload; keep the two in step when
        // changing injection.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorE) generatedComponent()).injectFragment((SearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater bound to the wrapped fragment context.
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
