/*
 * Fragment base that sets up Hilt-style injection for ManageFragment. It wraps its context in an
 * r6.h_2.a_2 once, builds a single r6.e_2 component manager on demand, and on first attach injects
 * itself through the generated component cast to ManageFragmentInjector. getContext and cloned
 * layout inflaters hand out the wrapped context, and the view-model factory passes through
 * q6.a_2.b. Any subclass other than ManageFragment fails the injection cast.
 */
package app.todo;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;
import jp.telrelia.app.ui.main.manage.ManageFragment;

public abstract class InjectableFragment extends BaseFragment implements u6.b_2 {
    public r6.h_2.a_2 componentContext;
    public boolean contextInitialized;
    public volatile r6.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; contextInitialized keeps the result of o6.a_2.a on the base
     * context at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context origin = super.getContext();
            this.componentContext = new r6.h_2.a_2(origin, this);
            this.contextInitialized = o6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag is unset; otherwise it
        // always returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, lets only one
        // manager be created even under concurrent calls.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new r6.e_2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return q6.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        r6.h_2.a_2 context = this.componentContext;
        boolean sameActivity;
        // If a wrapper already exists, its underlying activity, found through r6.e_2.b, must be
        // the one now attaching. The result and message go to e0.c.
        if (context != null && r6.e_2.b(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        e0.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // The injected flag makes injection run once across both onAttach overloads and repeated
        // attaches.
        if (!this.injected) {
            this.injected = true;
            ((ManageFragmentInjector) this.generatedComponent()).injectManageFragment((ManageFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ManageFragmentInjector) this.generatedComponent()).injectManageFragment((ManageFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a new wrapper of the inflater and this fragment, instead
        // of the base context.
        return inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
    }
}
