/*
 * Keeps one wrapped context for the fragment and injects it through FragmentInjectorA, using the
 * component from the inherited generatedComponent. Both onAttach overloads build the wrapper
 * before injecting, so getContext already returns it while injection runs. injected3 keeps
 * injection to one run even when both overloads fire for a single attach.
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
 * Hilt base that wraps the fragment context and injects fields once on attach. Only an AreaChooserFragment
 * may extend it, because inject casts this to AreaChooserFragment.
 */
public abstract class InjectedFragmentA extends BaseSearchFragment {
    /**
     * Holds the FragmentGetContextFix.isFragmentGetContextFixDisabled result from wrap time; when
     * true, getContext still returns the wrapper after the fragment's own context turns null.
     */
    public boolean contextWrapped3;
    public ViewComponentManager.FragmentContextWrapper componentContext3;
    public boolean injected3 = false;

    @Override
    public final void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            ((FragmentInjectorA) generatedComponent()).injectFragment((AreaChooserFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, the super context is null and the flag is false, so this
        // returns null. Once wrapped with the flag true, the old wrapper comes back even after
        // detach.
        if (super.getContext() == null && !this.contextWrapped3) {
            return null;
        }
        ensureContextWrapper3();
        return this.componentContext3;
    }

    public final void ensureContextWrapper3() {
        if (this.componentContext3 == null) {
            this.componentContext3 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, that
        // is, a retained fragment re-attached to another host.
        dagger.hilt.internal.Preconditions.checkState(
                this.componentContext3 == null || FragmentComponentManager.findActivity(this.componentContext3) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper3();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper3();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater bound to the wrapped fragment context.
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater instead of reusing componentContext3.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
