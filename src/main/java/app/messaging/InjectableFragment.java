package app.messaging;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;

import jp.telrelia.app.ui.webview.WebViewFragment;

public abstract class InjectableFragment extends BaseFragment implements u6.b_2 {

    public r6.h_2.a_2 contextWrapper;
    public volatile r6.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContext;

    /**
     * The wrapper is built only once; later calls keep the first wrapper and the flag that was
     * read along with it.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new r6.h_2.a_2(super.Y(), this);
            this.disableGetContext = o6.a_2.a(super.Y());
        }
    }

    @Override
    public final Context Y() {
        // With no attached context, this returns null unless disableGetContext was set when the
        // wrapper was built.
        if (super.Y() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object i() {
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
        boolean sameContext = true;
        final r6.h_2.a_2 contextWrapper = this.contextWrapper;
        // The wrapper stays bound to the first activity, so attaching again to a different one
        // fails the check below.
        if (contextWrapper != null && r6.e_2.b(contextWrapper) != activity) {
            sameContext = false;
        }
        e0.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        // Both attach callbacks can run, and the flag keeps inject from running twice.
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentInjector) this.i()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentInjector) this.i()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.v0(savedInstanceState);
        // Each call makes a fresh wrapper around the new inflater instead of reusing the cached
        // contextWrapper.
        return inflater.cloneInContext(new r6.h_2.a_2(inflater, this));
    }
}
