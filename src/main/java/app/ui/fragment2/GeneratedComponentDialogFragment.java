package app.ui.fragment2;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

public abstract class GeneratedComponentDialogFragment extends BaseFragment implements u6.b_2 {
    public r6.h_2.a_2 contextWrapper;
    public boolean hasParentContext;
    public volatile r6.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built only once, so the first host context stays wrapped for this fragment's lifetime.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new r6.h_2.a_2(super.Y(), this);
            this.hasParentContext = o6.a_2.a(super.Y());
        }
    }

    @Override
    public final Context Y() {
        // Returns null while detached, unless a parent context was recorded when the wrapper was
        // built.
        if (super.Y() == null && !this.hasParentContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object i() {
        // Double-checked locking on a volatile field ensures only one manager is created across
        // threads.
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
        if (wrapper == null) {
            sameActivity = true;
        } else {
            Context unwrapped = r6.e_2.b(wrapper);
            // Attaching to another activity fails the check below, because the wrapper still holds
            // the first one.
            if (unwrapped == activity) {
                sameActivity = true;
            } else {
                sameActivity = false;
            }
        }

        e0.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both attach callbacks can run, so the flag keeps injection to one call. The cast
        // requires this to be a OneStopOrderStatusFragment.
        if (!this.injected) {
            this.injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) this.i();
            OneStopOrderStatusFragment fragment = (OneStopOrderStatusFragment) this;
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) this.i();
            OneStopOrderStatusFragment fragment = (OneStopOrderStatusFragment) this;
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = super.v0(bundle);
        // Views inflated here get a context wrapping both the inflater and this fragment.
        return inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
    }
}
