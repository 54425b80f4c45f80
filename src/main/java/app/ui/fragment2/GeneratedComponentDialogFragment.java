/*
 * Hilt-style base fragment. It wraps the host context in a FragmentContextWrapper, builds its
 * FragmentComponentManager lazily, and injects itself as a OneStopOrderStatusFragment.
 * ensureContextWrapper fills contextWrapper and hasParentContext together, and getContext and both
 * onAttach overloads rely on it. Both overloads share the injected flag, so injection runs once
 * however many attaches occur. ViewModel creation and layout inflation go through Hilt's factory
 * and the wrapped context.
 */
package app.ui.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedComponentDialogFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once and kept; getContext returns it in place of the host context.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning
     * the wrapper after the superclass context becomes null.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and set before injecting, so a thrown injection is not
     * retried.
     */
    public boolean injected = false;

    /**
     * Fills both fields only on the first call; later calls keep the first wrapper and flag even
     * if the superclass context changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: when super.getContext() is null, as after detach, this returns null. If
        // hasParentContext is true, it returns the old wrapper instead.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the second read inside the
        // lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // With no wrapper yet there is nothing to compare, so the check passes.
        if (wrapper == null) {
            sameActivity = true;
        } else {
            // The activity found by unwrapping must be the identical instance passed in, compared
            // with ==.
            Context unwrapped = FragmentComponentManager.findActivity(wrapper);
            if (unwrapped == activity) {
                sameActivity = true;
            } else {
                sameActivity = false;
            }
        }

        // Throws IllegalStateException with this message when sameActivity is false, so attaching
        // to a different activity fails at once.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so on a first attach the wrapper is built from the newly attached
        // context.
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements DialogFragmentInjector and
            // this object is a OneStopOrderStatusFragment.
            DialogFragmentInjector injector = (DialogFragmentInjector) this.generatedComponent();
            OneStopOrderStatusFragment fragment = (OneStopOrderStatusFragment) this;
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same flow as the Activity overload but without the activity check; whichever overload
        // runs first performs the injection.
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) this.generatedComponent();
            OneStopOrderStatusFragment fragment = (OneStopOrderStatusFragment) this;
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper built from the original inflater and this fragment,
        // so views it inflates see the wrapped context.
        return inflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
