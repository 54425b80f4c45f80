/*
 * Sets up Hilt injection for an activity: the constructor registers ZenneRoCallback, which injects
 * once the context is available, and the component manager is created on first request.
 */
package app.calendar.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ZenneRoBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public ZenneRoBaseActivity() {

        // Registered in the constructor, so the listener is in place before the activity's context
        // can become available.
        addOnContextAvailableListener(new ZenneRoCallback(this));
    }

    /**
     * volatile plus componentLock give double-checked creation: one manager per activity even if
     * two threads ask at once.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * ZenneRoCallback reads and sets it, so injection runs once per activity instance.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
