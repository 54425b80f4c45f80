/*
 * Base fragment that lazily wraps the superclass's Y context and lazily creates a component
 * manager. On o0 or p0 it casts the component to FragmentInjector and injects itself as
 * DialogUtils. ensureContextWrapper fills contextWrapper and hasParentContext together, and Y
 * returns that wrapper instead of the superclass value. Both o0 and p0 share the injected flag, so
 * whichever runs first does the injection and the other skips it.
 */
package app.dialog;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class GeneratedComponentFragment extends j6.b_2 implements u6.b_2 {
    public r6.h_2.a_2 contextWrapper;
    public boolean hasParentContext;
    public volatile r6.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The fields are filled only on the first call; later calls keep the first wrapper and flag
     * even if super.Y() changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new r6.h_2.a_2(super.Y(), this);
            this.hasParentContext = o6.a_2.a(super.Y());
        }
    }

    @Override
    public final Context Y() {
        // Returns null only when super.Y() is null and hasParentContext is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.Y() == null && !this.hasParentContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object i() {
        // Double-checked locking on the volatile field creates a single manager even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new r6.e_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        r6.h_2.a_2 wrapper = this.contextWrapper;
        boolean sameActivity;
        // A null wrapper passes the check. Otherwise the context unwrapped from it must be the
        // very same instance as activity, compared with ==.
        if (wrapper == null) {
            sameActivity = true;
        } else {
            Context unwrapped = r6.e_2.b(wrapper);
            boolean matches;
            if (unwrapped == activity) {
                matches = true;
            } else {
                matches = false;
            }

            sameActivity = matches;
        }

        e0.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag is set before injecting, so a thrown injection is not retried. The casts
        // require the component to implement FragmentInjector and this object to be a DialogUtils.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.i();
            DialogUtils fragment = (DialogUtils) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        this.ensureContextWrapper();
        // Same guard as in o0, so only the first of the two methods to run performs injection.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.i();
            DialogUtils fragment = (DialogUtils) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = super.v0(bundle);
        // cloneInContext returns a copy of the inflater whose context is a new a_2 built from the
        // original inflater and this fragment.
        return inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
    }
}
