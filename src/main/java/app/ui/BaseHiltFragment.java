/*
 * Base dialog fragment that lazily builds its Hilt fragment component, wraps the host context in a
 * Hilt FragmentContextWrapper, and injects itself on the first attach. Either onAttach overload
 * creates the wrapper before injecting, and getContext and onGetLayoutInflater then hand out that
 * wrapper instead of the raw context. The injected flag and the cached wrapper are shared across
 * both attach paths, so injection and wrapping each happen at most once per instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
     * returning the cached wrapper even after the fragment has lost its context.
     */
    public boolean disableContextWrapper;
    public ViewComponentManager.FragmentContextWrapper mcachedContextProvider;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager mcomponentManager;
    public boolean injected;

    public BaseHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.mcomponentManager == null) {
            synchronized (this.componentLock) {
                if (this.mcomponentManager == null) {
                    this.mcomponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.mcomponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached (super context null) and the fix is not disabled, null is returned instead
        // of a stale wrapper.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        initializeContext();
        return this.mcachedContextProvider;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // The wrapper is created only once, so a later attach reuses the first one;
        // onAttach(Activity) checks that the activity still matches.
        if (this.mcachedContextProvider == null) {
            Context context = super.getContext();
            this.mcachedContextProvider = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The flag is captured from the same super context the wrapper was built from.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper provider = this.mcachedContextProvider;
        // Throws IllegalStateException if the fragment is attached again to an activity other than
        // the one behind the cached wrapper.
        Preconditions.checkState(provider == null || FragmentComponentManager.findActivity(provider) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Both onAttach overloads share this flag, so whichever runs first injects and the other
        // returns early.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, and the cast means only an ApiErrorDialogFragment
        // instance can be injected; any other subclass throws ClassCastException here.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((ApiErrorDialogFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so that getContext already returns the Hilt
        // context to injected code.
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((ApiErrorDialogFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt wrapper gives views inflated by this fragment a context
        // through which Hilt can reach the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
