/*
 * Hilt base activity. Its constructor registers an InjectionCallback of kind 0, so member
 * injection runs once the activity's context becomes available. The component manager is created
 * lazily on first use, and the view model factory is Hilt's wrapper around the default one.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.dialog.BaseActivity;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by InjectionCallback so injection runs at most once for this instance.
     */
    public boolean injected = false;

    public InjectedActivity() {
        this.addOnContextAvailableListener(new InjectionCallback(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only a null read takes the lock and checks again, so exactly one
        // manager is built even when threads race.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive Hilt-provided dependencies.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

}
