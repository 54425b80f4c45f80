/*
 * Keeps one wrapped context for the fragment and injects it through FragmentInjectorB, with the
 * component from the inherited generatedComponent. Each onAttach overload calls super, then
 * creates the wrapper, then injects, so getContext yields the wrapper during injection. injected4
 * stops a second injection when both overloads run for one attach.
 */
package app.callbacks6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base that wraps the fragment context and injects fields once on attach. Only a NarrowedDeliveryTypeFragment
 * may extend it, because inject casts this to NarrowedDeliveryTypeFragment.
 */
public abstract class InjectedFragmentB extends BaseSearchFragment {
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the wrapper is
     * made; true lets getContext keep returning the wrapper once super.getContext is null.
     */
    public boolean contextWrapped4;
    public ViewComponentManager.FragmentContextWrapper componentContext4;
    public boolean injected4 = false;

    @Override
    public final void inject() {
        if (!this.injected4) {
            this.injected4 = true;
            ((FragmentInjectorB) generatedComponent()).injectFragment((NarrowedDeliveryTypeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this gives null, because the super context is null and the flag is false.
        // After wrapping with the flag true, the wrapper is returned even when detached.
        if (super.getContext() == null && !this.contextWrapped4) {
            return null;
        }
        ensureContextWrapper4();
        return this.componentContext4;
    }

    public final void ensureContextWrapper4() {
        if (this.componentContext4 == null) {
            this.componentContext4 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when the existing wrapper belongs to another activity,
        // so a retained fragment cannot move to a new host.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext4 == null || FragmentComponentManager.findActivity(this.componentContext4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper4();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper4();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater bound to the wrapped fragment context.
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call; componentContext4 is not reused.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
