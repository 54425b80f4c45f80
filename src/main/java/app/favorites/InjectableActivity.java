/*
 * Base activity that lazily creates one ActivityComponentManager per instance and hands its
 * component out through generatedComponent. The constructor registers a ComponentInjector as a
 * context-available listener, and the ViewModel factory is wrapped through Hilt's
 * DefaultViewModelFactories.
 */
package app.favorites;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.ComponentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog.SwipeBackActivity;

/**
 * 依存性注入を行うActivity用のベースクラス
 *
 * デフォルトのViewModelファクトリーを差し替えます。
 */
public abstract class InjectableActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first getComponentManager or generatedComponent call.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Monitor held only while the component manager is first created.
     */
    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ComponentInjector(this, 2));
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure only one ActivityComponentManager is created
     * and other threads see it fully built.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created here if it has not been built yet.
        return getComponentManager().generatedComponent();
    }

    /**
     * @return  デフォルトのViewModelファクトリーをラップしたファクトリー
     */
    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
