/*
 * Casts the instance to AppService, failing on any other type, rejects null with requireNonNull,
 * and returns a new HelpDialogFragment built from the stored component.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import app.ui.passwordchange.AppService;

public final class ServiceInjectorFactory implements k6.b_2.a_2 {
    public final AppComponent appComponent;

    public ServiceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks instance) {
        AppService target = (AppService) instance;
        Objects.requireNonNull(target);
        return new HelpDialogFragment(appComponent);
    }
}
