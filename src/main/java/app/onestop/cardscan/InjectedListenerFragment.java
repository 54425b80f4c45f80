package app.onestop.cardscan;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Fragment base that is injected through its generated component the first time it is attached.
 * Instances must not be retained across attaches to different contexts.
 */
public abstract class InjectedListenerFragment extends BaseFragment implements u6.b_2 {

    /** Context wrapper handed out by {@link #Y()}, created once the fragment has a host context. */
    public r6.h_2.a_2 componentContext;

    /** When set, {@link #Y()} keeps returning the wrapper even after the host context is gone. */
    public boolean contextCreated;

    /** The lazily created component manager. */
    public volatile r6.e_2 componentManager;

    /** {@link #componentManager} lock. */
    public final Object componentLock = new Object();

    /**
     * Set before injection runs, so whichever attach callback comes first injects and the other
     * one skips.
     */
    public boolean injected = false;

    /**
     * The wrapper is built only once, so later calls keep the first host context even after a new
     * attach.
     */
    public final void initContext() {
        if (componentContext == null) {
            Context context = super.Y();
            componentContext = new r6.h_2.a_2(context, this);
            contextCreated = o6.a_2.a(super.Y());
        }
    }

    /** Returns the wrapped context, or {@code null} while there is no host context. */
    @Override
    public final Context Y() {
        // While there is no host context, this returns null unless contextCreated was already true
        // when the wrapper was built.
        if (super.Y() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /** The generated component for this fragment instance. */
    @Override
    public final Object i() {
        // This uses double-checked locking, and the field is volatile so a thread outside the lock
        // never sees a half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new r6.e_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    /** Injects the fragment on its first attach. */
    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        // The first attach always passes because no wrapper exists yet; later attaches must pass
        // the activity the wrapper was built on.
        boolean valid = (componentContext == null
                || r6.e_2.b(componentContext) == activity);
        e0.c(valid,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        // The cast throws ClassCastException unless this instance is a CardScanFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.i()).injectCardScanFragment((CardScanFragment) this);
        }
    }

    /** Injects the fragment on its first attach. */
    @Override
    public final void p0(Context context) {
        super.p0(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.i()).injectCardScanFragment((CardScanFragment) this);
        }
    }

    /** Returns an inflater whose context is wrapped for this fragment. */
    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.v0(savedInstanceState);
        // Each call makes a new wrapper, built around the inflater rather than the stored
        // componentContext.
        return defaultLayoutInflater.cloneInContext(
                new r6.h_2.a_2(defaultLayoutInflater, this));
    }
}
