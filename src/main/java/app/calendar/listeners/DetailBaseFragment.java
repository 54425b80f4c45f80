/*
 * Adds Hilt member injection to a fragment. It wraps the host context once in a
 * FragmentContextWrapper and builds a FragmentComponentManager lazily. On the first onAttach it
 * casts the component to ListFragmentInjector and injects this object as a
 * MonthlyCalendarFragment. getContext and onGetLayoutInflater both hand out wrapped contexts, and
 * both onAttach overloads share one injected flag, so injection happens once per instance.
 */
package app.calendar.listeners;

import app.dialog.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

public abstract class DetailBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and never replaced; onAttach compares its activity against any
     * later one.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Written only in initContext, from the FragmentGetContextFix flag; while false, a detached
     * fragment's getContext returns null.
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


        // A true contextReady means the wrapper already exists, so a detached fragment then still
        // gets that wrapper back instead of null.
        if (super.getContext() == null && !this.contextReady) {

            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }

    /**
     * volatile so the unlocked first check sees a fully built manager; the second check under
     * componentLock ensures only one is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Passes on first attach, before any wrapper exists, or when the wrapper belongs to the
        // activity now attaching; reattaching to a different activity fails.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument(equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag flips before inject runs, so a failed inject is not attempted again.
        if (!injected) {
            injected = true;
            ((ListFragmentInjector) this.generatedComponent()).inject((MonthlyCalendarFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector)this.generatedComponent()).inject((MonthlyCalendarFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of this fragment, so views inflated through it see
        // the Hilt context.
        FragmentContextWrapper wrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(wrapper);
    }
}
