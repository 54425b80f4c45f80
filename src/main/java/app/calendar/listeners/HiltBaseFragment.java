/*
 * Gives a dialog fragment Hilt member injection and implements a tracing interface. A
 * FragmentContextWrapper is created once around the host context, the FragmentComponentManager is
 * created lazily under a lock, and the first onAttach casts the component to
 * SettingsFragmentInjector and injects this as a HelpDialogFragment. Both onAttach overloads share
 * the injected flag, so injection runs once per instance; getContext and onGetLayoutInflater
 * return wrapped contexts.
 */
package app.calendar.listeners;

import app.base.LifecycleDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class HiltBaseFragment extends LifecycleDialogFragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Assigned once in initContext; the onAttach check looks up its activity to detect
     * reattachment elsewhere.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix inside initContext; false makes getContext return null
     * whenever the host context is null.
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
        // If contextReady is true the wrapper was already built, so that wrapper is returned even
        // with no host context.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }

    /**
     * Tracing hook required by TraceFieldInterface; the body discards the trace it receives.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {
    }


    /**
     * volatile so a thread skipping the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so concurrent first calls still yield one manager.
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
        // Passes before any wrapper exists or when the wrapper's activity matches the new one; a
        // different activity trips the precondition.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Flag flips first, so a failing inject is not repeated on a later attach.
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) this.generatedComponent()).inject((HelpDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentInjector)this.generatedComponent()).inject((HelpDialogFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper of this fragment lets views inflated through it reach the Hilt
        // context.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
