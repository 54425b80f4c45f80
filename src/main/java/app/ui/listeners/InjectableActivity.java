package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.messaging.WebBaseActivity;

/**
 * Hilt-injectable base activity. Lazily builds its component manager and registers an
 * {@link InjectionCallback} (kind 0) so injection runs once the context is available.
 */
public abstract class InjectableActivity extends WebBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards only the first construction of componentCache.
     */
    public final Object componentLock = new Object();

    /** Lazily-built component manager. */
    public volatile ActivityComponentManager componentCache;

    /** Set by InjectionCallback once injection has run. */
    public boolean injected = false;

    /**
     * Registered in the constructor so the callback is in place before the context becomes
     * available.
     */
    public InjectableActivity() {
        addOnContextAvailableListener(new InjectionCallback(this, 0));
    }

    /** Double-checked lazy construction of the component manager. */
    public final ActivityComponentManager getComponentManager() {
        // Being volatile lets this unlocked read see a fully built manager. Once it is set, the
        // lock is never taken again.
        if (componentCache != null) return componentCache;
        synchronized (componentLock) {
            if (componentCache == null) {
                componentCache = new ActivityComponentManager(this);
            }
        }
        return componentCache;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
