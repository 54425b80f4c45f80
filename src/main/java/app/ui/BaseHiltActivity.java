/*
 * Base activity that lazily builds one Hilt activity component manager per instance and routes
 * view model factory lookups through Hilt. The constructor registers a LoginActivityCallback,
 * which injects once when the context becomes available. That callback reads and sets the injected
 * flag held here.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.SwipeBackActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
    /**
     * Monitor used only to guard the one-time creation of activityComponentManager.
     */
    public final Object componentLock;
    /**
     * Set by LoginActivityCallback so that a later context-available event does not inject a
     * second time.
     */
    public boolean injected;
    /**
     * Volatile so the unsynchronized first check in getComponentSource sees a fully built manager
     * once another thread has published it.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public BaseHiltActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new LoginActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentSource().generatedComponent();
    }

    public final ActivityComponentManager getComponentSource() {
        // Double-checked locking: the common path skips the lock, and the second check inside the
        // lock stops two threads from each creating a manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory it receives, so view models without Hilt bindings still
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hilt 2.40.5 (the served version) keeps no saved-state holder on the activity: its
        // activity component manager needs no creation extras.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
