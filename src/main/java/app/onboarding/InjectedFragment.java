package app.onboarding;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

/**
 * Base fragment that wraps its context, builds its component lazily and injects itself once on
 * attach.
 */
public abstract class InjectedFragment extends BaseFragment implements u6.b_2 {
    public volatile r6.e_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public r6.h_2.a_2 contextWrapper;
    public boolean contextInjected;

    /**
     * The wrapper is built once, around whatever base context exists on the first call.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new r6.h_2.a_2(super.Y(), this);
            this.contextInjected = o6.a_2.a(super.Y());
        }

    }

    @Override
    public final Context Y() {
        // Before attach, when no wrapper could be injected, null is returned instead of building a
        // wrapper around a null context.
        if (super.Y() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object i() {
        // Double-checked locking on the volatile field, so only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new r6.e_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(
                this, super.o());
    }

    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        r6.h_2.a_2 wrapper = this.contextWrapper;
        // Checked before the wrapper is built, so a second attach to a different activity fails
        // instead of reusing the old wrapper.
        e0.c(wrapper == null || r6.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Both attach paths may run; the flag keeps injection to one call.
        if (!this.injected) {
            this.injected = true;
            ((TutorialInjector) this.i()).injectInto((TermsFragment) this);
        }

    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TutorialInjector) this.i()).injectInto((TermsFragment) this);
        }

    }

    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.v0(savedInstanceState);
        // Inflated views get the wrapped context instead of the plain activity one.
        return inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
    }

}
