/*
 * Hilt base fragment that wraps its host context, builds its component lazily and injects itself
 * once as a TutorialStepFragment through ReviewFragmentInjector. On attach, either onAttach
 * overload first creates the context wrapper, and the first one to run then casts the generated
 * component and injects. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups and inflated views reach the component.
 */
package app.onboarding;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

public abstract class InjectedDialogFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created from the base context on the first attach or getContext call, then reused; a repeat
     * attach checks it against the new activity.
     */
    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Taken from Hilt's FragmentGetContextFix flag when the wrapper is made. When true, getContext
     * keeps returning the wrapper even once the base context is gone.
     */
    public boolean contextInjected;

    /**
     * Only the first call does any work, so the wrapper and the flag both stay tied to the first
     * base context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, there is no base context and null is
        // returned, matching Fragment.getContext.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so one manager is built per fragment.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must lead to this same activity; a different one
        // fails with IllegalStateException.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // androidx's onAttach(Context) also calls onAttach(Activity) when a host activity exists,
        // so both overloads can run for one attach; the flag keeps injection to one pass.
        if (!this.injected) {
            this.injected = true;
            ((ReviewFragmentInjector) this.generatedComponent()).injectFragment((TutorialStepFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // This path only sets up the wrapper and injects. The cast needs this instance to be a
        // TutorialStepFragment, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ReviewFragmentInjector) this.generatedComponent()).injectFragment((TutorialStepFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapped context lets views inflated here reach this
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
