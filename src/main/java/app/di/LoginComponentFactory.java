/*
 * Creates a LoginComponent over the held AppComponent; the passed instance is only checked, by
 * cast and null test, and never handed to the component.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.login.LoginActivity;

public final class LoginComponentFactory implements k6.b_2.a_2 {
    private final AppComponent appComponent;

    public LoginComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public k6.b_2 a(ComponentCallbacks instance) {
        Objects.requireNonNull((LoginActivity) instance);
        return new LoginComponent(appComponent);
    }
}
