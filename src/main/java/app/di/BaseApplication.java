package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.telrelia.app.TelreliaApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return getAppComponent();
        }
    });

    /** The application's component, which injects it; made once by the subclass. */
    public abstract ApplicationInjector getAppComponent();

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run once per instance even if onCreate is entered again.
        // Injection happens before super.onCreate.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentHolder.generatedComponent()).inject((TelreliaApplication) this);
        }
        super.onCreate();
    }
}
