/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and exposes its generated
 * component. The constructor registers a listener so injection runs once a context becomes
 * available. Its ViewModel factory is wrapped by Hilt's activity factory around the default one.
 */
package app.messaging;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class InjectableActivity extends WebBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field and the second null check under
            // componentLock keep racing threads from creating two managers.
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
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
