/*
 * Base activity that lazily builds a Hilt ActivityComponentManager, exposes its component and
 * sends default ViewModel creation through Hilt's activity factory. Its constructor registers a
 * kind-0 ComponentInjector, so injection runs when a context becomes available.
 */
package app.dialog;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class GeneratedComponentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The volatile field and componentLock together give double-checked locking, so concurrent
     * callers create at most one manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ComponentInjector reads and sets this flag so that injection happens at most once.
     */
    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ComponentInjector(this, 0));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
    public final Factory getDefaultViewModelProviderFactory() {
        Factory origFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, origFactory);
    }
}
