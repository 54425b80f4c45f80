/*
 * Base fragment that gives Hilt a per-fragment component and context. On attach it builds a
 * FragmentContextWrapper once, checks that a re-attach comes from the same activity, and then
 * injects members the first time through. getContext and onGetLayoutInflater hand out the wrapped
 * context rather than the raw one. View models come from Hilt's fragment factory layered over the
 * default one. Injection casts this to ProductReviewListFragment, so other subclasses fail there.
 */
package app.dispatch;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment;

import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt によるメンバー注入を行う Fragment の基底クラス
 */
public abstract class InjectedFragment extends BaseFragment implements GeneratedComponentManager {
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag recorded at wrapper
        // creation is false; otherwise it returns the wrapper, building it on first use.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked locking as InjectedActivity, which yields one manager per
        // fragment.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet; a later attach from a different
        // activity than the wrapper's fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContextWrapper();

        // Setting the flag before inject keeps injection to one call even when both onAttach
        // overloads run. An inject that throws is not retried.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            component.inject((ProductReviewListFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            component.inject((ProductReviewListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the default inflater onto a Hilt wrapper, so views inflated through it get the
        // wrapped context.
        return defaultInflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    public final void initContextWrapper() {
        final FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Only the first call builds the wrapper and records the flag. Later calls keep both, even
        // if the underlying context has changed.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
