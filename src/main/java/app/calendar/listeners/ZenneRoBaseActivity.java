package app.calendar.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseActivity;
import app.di.ComponentHolder;
import app.viewmodel.MutableCreationExtras;
import app.viewmodel.factories.ViewModelComponent;
import app.viewmodel.hilt.ActivityComponentManager;
import app.viewmodel.hilt.ActivityLifecycleHolder;

/**
 * Base activity that registers its injection callback at construction, so injection happens as
 * soon as a context exists.
 */
public abstract class ZenneRoBaseActivity extends BaseActivity implements ComponentHolder {
    public ActivityLifecycleHolder lifecycleHolder;
    public ZenneRoBaseActivity() {

        // Registering in the constructor ensures the callback is in place before any
        // context-available notification.
        addContextListener(new ZenneRoCallback(this));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked lazy creation. The volatile field lets readers outside the lock see a fully
     * built manager.
     */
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

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in as the delegate for the component factory.
        return ViewModelComponent.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hand the default creation extras to the lifecycle holder when it needs them
        if (this.getApplication() instanceof ComponentHolder) {

            // The holder is created only when the Application is a ComponentHolder. Otherwise
            // lifecycleHolder stays null and onDestroy skips it.
            this.lifecycleHolder = getComponentManager().createLifecycleHolder();

            if (this.lifecycleHolder.needsExtras()){
                this.lifecycleHolder.creationExtras = (MutableCreationExtras) this.getDefaultViewModelCreationExtras();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null holder here means onCreate never created one.
        ActivityLifecycleHolder lifecycleHolder = this.lifecycleHolder;
        if (lifecycleHolder != null) {
            // Clearing the extras drops the reference assigned in onCreate once the activity is
            // destroyed.
            lifecycleHolder.creationExtras = null;
        }
    }
}
