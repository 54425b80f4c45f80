package app.ui.fragment;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

/**
 * Hilt-injectable base class for fragments. Wraps the fragment's context, lazily builds its
 * component manager and injects the fragment once on attach.
 */
public abstract class InjectableFragment extends BaseFragment implements u6.b_2 {
    public final Object componentLock = new Object();

    /** Lazily-built component manager. */
    public volatile r6.e_2 componentManager;

    /** Set once the fragment has been injected. */
    public boolean injected = false;

    public r6.h_2.a_2 contextWrapper;

    public boolean contextReady;

    /** Creates the context wrapper on the first call. */
    public final void ensureContextWrapper() {
        // Built once and reused afterwards, even if the base context changes later.
        if (contextWrapper == null) {
            Context previous = super.Y();
            contextWrapper = new r6.h_2.a_2(previous, this);
            // contextReady is computed once, from the base context present when the wrapper is
            // created.
            contextReady = o6.a_2.a(super.Y());
        }
    }

    /**
     * Returns null when there is no base context and {@code contextReady} is false; otherwise the
     * wrapped context.
     */
    @Override
    public final Context Y() {
        // Before the first attach this returns null. Once contextReady is true, the wrapper is
        // returned even when the base context is gone.
        if (super.Y() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object i() {
        // Double-checked construction. The volatile field makes the unlocked read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new r6.e_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        // Fails with the given message when the fragment is re-attached to an activity other than
        // the one already wrapped.
        e0.c(contextWrapper == null || r6.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach variants can run for one attach. The flag keeps injection to a single call,
        // and a subclass other than OneStopOrderFragment fails the cast.
        if (!injected) {
            injected = true;
            ((FragmentInjector) i()).injectFragment((OneStopOrderFragment) this);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) i()).injectFragment((OneStopOrderFragment) this);
        }
    }

    /**
     * Inflates with a LayoutInflater cloned into a wrapped context.
     */
    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater base = super.v0(savedInstanceState);
        // A new wrapper around the inflater is built on every call, separate from the cached
        // contextWrapper.
        return base.cloneInContext(new r6.h_2.a_2(base, this));
    }
}
