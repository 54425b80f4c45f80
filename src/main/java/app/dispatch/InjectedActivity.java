/*
 * Base activity that wires up Hilt member injection. Its constructor registers an
 * ActivityInjector, which injects through generatedComponent once a context is available. That
 * component comes from one lazily built ActivityComponentManager. View models use Hilt's activity
 * factory layered over the default one.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.SwipeBackActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt によるメンバー注入を行う Activity の基底クラス
 */
public abstract class InjectedActivity extends SwipeBackActivity implements GeneratedComponentManager {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectedActivity() {
        // Kind 0 later casts this to ProductReviewListActivity, so any other subclass fails with
        // ClassCastException when injected.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck stops two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
