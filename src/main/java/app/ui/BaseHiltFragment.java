package app.ui;

import D3.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseFragment;
import app.di.ComponentHolder;
import app.viewmodel.hilt.FragmentComponentSource;
import app.viewmodel.hilt.ViewComponentSource;

public abstract class BaseHiltFragment extends BaseFragment implements ComponentHolder {
    public final Object componentLock;
    public boolean disableContextWrapper;
    public ViewComponentSource.WrappedContext mcachedContextProvider;
    public volatile FragmentComponentSource mcomponentManager;
    public boolean injected;

    public BaseHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object getComponent() {
        // Double-checked creation under componentLock. The volatile field lets later calls skip
        // the lock.
        if (this.mcomponentManager == null) {
            synchronized (this.componentLock) {
                if (this.mcomponentManager == null) {
                    this.mcomponentManager = new FragmentComponentSource(this);
                }
            }
        }
        return this.mcomponentManager.getComponent();
    }

    @Override
    public final Context Y() {
        // The result is null only when the host context is null and disableContextWrapper is
        // false. Otherwise the cached wrapper is built if needed and returned.
        if (super.Y() == null && !this.disableContextWrapper) {
            return null;
        }
        initializeContext();
        return this.mcachedContextProvider;
    }

    @Override
    public final Factory o() {
        return q6.a_2.b(this, super.o());
    }

    public final void initializeContext() {
        // The wrapper and the flag are built once. Later calls keep them even if the host context
        // changes.
        if (this.mcachedContextProvider == null) {
            Context context = super.Y();
            this.mcachedContextProvider = new ViewComponentSource.WrappedContext(context, this);
            this.disableContextWrapper = o6.a_2.a(super.Y());
        }
    }

    @Override
    public final void o0(Activity activity) {
        super.o0(activity);
        ViewComponentSource.WrappedContext provider = this.mcachedContextProvider;
        // This passes only on the first attach, or when the cached wrapper's activity is this same
        // activity.
        e0.c(provider == null || FragmentComponentSource.activityOf(provider) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Both attach paths share one injected flag, so inject runs once whichever path comes
        // first. The cast needs this to be an ApiErrorDialogFragment.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) getComponent()).inject((ApiErrorDialogFragment) this);
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) getComponent()).inject((ApiErrorDialogFragment) this);
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = super.v0(bundle);
        // The inflater is cloned onto a wrapper around itself, so views inflated from it get a
        // context wrapping this fragment.
        return inflater.cloneInContext(new ViewComponentSource.WrappedContext(inflater, this));
    }
}
