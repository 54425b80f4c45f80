/*
 * Base fragment that wraps its context for Hilt, lazily builds one FragmentComponentManager and
 * injects itself as a WebViewFragment on first attach. Both onAttach overloads create the context
 * wrapper before requesting the component, and set the injected flag before calling inject, so
 * repeat attaches skip injection. The Activity overload also checks that a wrapper made earlier
 * belongs to the same activity, and the layout inflater is cloned onto a Hilt wrapper.
 */
package app.messaging;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

import jp.telrelia.app.ui.webview.WebViewFragment;

public abstract class InjectableFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContext;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag read alongside
     * it, even if the base context has changed.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag still false, this returns null instead
        // of building a wrapper; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity version, guarded by componentLock and the
        // volatile field.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        boolean sameContext = true;
        final android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this activity, else checkState fails;
        // with no wrapper yet the check passes.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentInjector) this.generatedComponent()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentInjector) this.generatedComponent()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned onto a context wrapper for this fragment, so views inflated
        // through it get that context.
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
