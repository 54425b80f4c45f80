/*
 * Hilt base activity for the tutorial. Its constructor registers a TutorialNotificationInjector of
 * kind 0, which injects the activity once its context is available. The component manager is built
 * lazily, and view models come from Hilt's factory over the default one.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.dialog.BaseActivity;

public abstract class InjectedTutorialActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the unlocked first read in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Flipped by TutorialNotificationInjector so a repeat callback does not inject again.
     */
    public boolean injected = false;

    public InjectedTutorialActivity() {
        this.addOnContextAvailableListener(new TutorialNotificationInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock keeps two threads from each
        // creating a manager.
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
        // Hilt's factory wraps the default one so injected view models can be created.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

}
