/*
 * Base activity that lazily builds one ActivityComponentManager and exposes its component. It
 * registers a ComponentInjector so that injection happens once the context is available. The
 * default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package app.callbacks5;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseActivity;

public abstract class BaseInjectActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ComponentInjector to stop repeat injection.
     */
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a complete
        // manager, and the locked recheck stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public BaseInjectActivity() {
        // Registered during construction, before any lifecycle method of this instance can run.
        addOnContextAvailableListener(new ComponentInjector(this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
