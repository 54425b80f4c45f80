/*
 * Hilt fragment base that wraps the fragment context once and injects fields on attach. It casts
 * the inherited component to ComponentInjector and this to SearchConditionFragment, so only that
 * class may extend it. Both onAttach overloads call super, build the wrapper, then inject.
 * injected2 keeps injection to one run when both overloads fire for a single attach.
 */
package app.callbacks6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedFragmentD extends BaseSearchFragment {
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when wrapping; true keeps
     * getContext returning the wrapper after the fragment's own context is gone.
     */
    public boolean contextWrapped2;
    public ViewComponentManager.FragmentContextWrapper componentContext2;
    public boolean injected2 = false;

    @Override
    public final void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((ComponentInjector) generatedComponent()).inject((SearchConditionFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: unattached with the flag false gives null; wrapped with the flag true, this
        // returns the wrapper even after detach.
        if (super.getContext() == null && !this.contextWrapped2) {
            return null;
        }
        ensureContextWrapper2();
        return this.componentContext2;
    }

    public final void ensureContextWrapper2() {
        if (this.componentContext2 == null) {
            this.componentContext2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the stored wrapper's activity differs from the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext2 == null || FragmentComponentManager.findActivity(this.componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper2();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater bound to the wrapped fragment context.
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // A separate wrapper is built on each call; componentContext2 is not used here.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
