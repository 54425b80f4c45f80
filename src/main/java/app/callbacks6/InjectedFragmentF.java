/*
 * Hilt fragment base that builds one wrapped context and injects fields on attach. It casts the
 * inherited component to FragmentInjectorF and this to NarrowedPaymentFragment, so only that class
 * may extend it. Each onAttach overload calls super, creates the wrapper, then injects, so
 * getContext returns the wrapper while injection runs. injected5 prevents a second injection when
 * both overloads fire for one attach.
 */
package app.callbacks6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedFragmentF extends BaseSearchFragment {
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled at wrap time; true makes
     * getContext keep returning the wrapper after the fragment's own context is null.
     */
    public boolean contextWrapped5;
    public ViewComponentManager.FragmentContextWrapper componentContext5;
    public boolean injected5 = false;

    @Override
    public final void inject() {
        if (!this.injected5) {
            this.injected5 = true;
            ((FragmentInjectorF) generatedComponent()).injectFragment((NarrowedPaymentFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: not yet attached with the flag false gives null; wrapped with the flag true,
        // the wrapper is returned even after detach.
        if (super.getContext() == null && !this.contextWrapped5) {
            return null;
        }
        ensureContextWrapper5();
        return this.componentContext5;
    }

    public final void ensureContextWrapper5() {
        if (this.componentContext5 == null) {
            this.componentContext5 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the stored wrapper's activity is not the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext5 == null || FragmentComponentManager.findActivity(this.componentContext5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper5();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper5();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater bound to the wrapped fragment context.
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a separate wrapper on each call rather than reusing componentContext5.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
