package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.messaging.WebBaseActivity;

/**
 * Hilt-injectable base activity. Lazily builds its component manager and registers an
 * {@link InjectionCallback} (kind 0) so injection runs once the context is available.
 */
public abstract class InjectableActivity extends WebBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Guards only the first construction of componentCache.
     */
    public final Object componentLock = new Object();

    /** Lazily-built component manager. */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentCache;

    /** Holder that receives the creation extras while the activity is alive. */
    public r6.f_2 componentHolder;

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
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Being volatile lets this unlocked read see a fully built manager. Once it is set, the
        // lock is never taken again.
        if (componentCache != null) return componentCache;
        synchronized (componentLock) {
            if (componentCache == null) {
                componentCache = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Hands the creation extras to the component holder when the application is a component holder
     * and the holder accepts them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement GeneratedComponentManager, componentHolder stays null and onDestroy
        // skips clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            r6.f_2 holder = getComponentManager().b();
            componentHolder = holder;
            // The extras are assigned only when the holder reports true.
            if (holder.a()) {
                componentHolder.a = (G0.b_2) p();
            }
        }
    }

    /** Clears the extras held by the component holder. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Dropped on destroy so the holder keeps no extras from this activity afterwards.
            componentHolder.a = null;
        }
    }
}
