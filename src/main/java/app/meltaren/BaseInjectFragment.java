package app.meltaren;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

public abstract class BaseInjectFragment extends BaseFragment
        implements u6.b_2 {
    public boolean injected = false;

    public BaseInjectFragment() {
    }

    public r6.h_2.a_2 componentManager;

    public boolean hasBaseContext;

    /**
     * Built only on the first call; later calls keep the first manager and the context it was
     * given.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new r6.h_2.a_2(super.Y(), this);
            hasBaseContext = o6.a_2.a(super.Y());
        }
    }

    @Override
    public final Context Y() {
        // With no base context yet, null is returned and no manager is built.
        if (super.Y() == null
                && !hasBaseContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public volatile r6.e_2 generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Returns the generated component, creating it on first use.
     */
    @Override
    public final Object i() {
        // The volatile field lets later reads skip the lock; the second check stops two threads
        // creating two components.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new r6.e_2(this);
                }
            }
        }
        return generatedComponent.i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    @Override
    public final void o0(final Activity activity) {
        super.o0(activity);

        // The condition holds on the first attach, or when the same activity attaches again.
        e0.c(
                componentManager == null
                        || r6.e_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();
        // Both attach callbacks reach here, so this flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) i()).inject2((MeltaRenFragment) this);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) i()).inject2((MeltaRenFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.v0(savedInstanceState);
        // Inflation uses a clone of the inflater bound to a wrapper built from it and this
        // fragment.
        return layoutInflater.cloneInContext(
                new r6.h_2.a_2(layoutInflater, this));
    }
}
