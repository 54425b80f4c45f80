/*
 * Supplies the application's dependency component through a component manager, which calls the
 * subclass's getAppComponent when the component is first needed. Both generatedComponent and
 * androidInjector read that same manager, so they work from the one component it holds. In
 * onCreate the application injects itself into that component, at most once, before the
 * framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.telrelia.app.TelreliaApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object>, HasAndroidInjector {

    /**
     * Guards onCreate so injection happens at most once, even if onCreate is entered again.
     */
    public boolean injected = false;

    /**
     * The supplier defers to getAppComponent, so the subclass's component is only asked for when
     * the manager needs it.
     */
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

    /** dagger.android's injector (AndroidInjection.inject), handed on to the application's component. */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((HasAndroidInjector) componentHolder.generatedComponent()).androidInjector();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected members are ready by then; the cast
        // requires this instance to be a TelreliaApplication.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentHolder.generatedComponent()).inject((TelreliaApplication) this);
        }
        super.onCreate();
    }
}
