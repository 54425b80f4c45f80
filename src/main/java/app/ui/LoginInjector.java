package app.ui;

import jp.telrelia.app.ui.login.LoginActivity;

/**
 * LoginActivityCallback casts the activity component to this type, so the component must implement
 * it.
 */
public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
