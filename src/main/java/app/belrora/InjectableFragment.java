/*
 * Links a BaseFragment to Hilt. Either onAttach overload calls ensureComponentManager to wrap the
 * host context, then casts the lazily built component to FragmentInjector and injects the
 * BelroRaFragment subclass, once. getContext and onGetLayoutInflater hand out Hilt context
 * wrappers instead of the raw host context, so anything resolved through them goes through Hilt.
 */
package app.belrora;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextReady;

    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // The wrapper is created only once, and later attaches reuse it, which is why
        // onAttach(Activity) rejects a different activity.
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the flag reports the fix as disabled, contextReady is true, and getContext
            // keeps returning the wrapper even while super.getContext() is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both attach callbacks can run, so injected makes injection happen at most once;
        // subclasses must be BelroRaFragment or the cast throws.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((BelroRaFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // 異なるContextで複数回onAttachが呼ばれていないかチェック
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((BelroRaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle stated) {
        LayoutInflater cur = super.onGetLayoutInflater(stated);
        // The inflater is cloned around a Hilt wrapper, so views inflated by this fragment see
        // that wrapper as their context.
        return cur.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cur, this));
    }
}
