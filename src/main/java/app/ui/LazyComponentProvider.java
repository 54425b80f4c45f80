/*
 * Function0 that, each time it is invoked, sets the login layout as the activity's content view
 * through data binding and returns the resulting binding.
 */
package app.ui;

import app.databinding.ProfileFormBinding;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.login.LoginActivity;

public final class LazyComponentProvider implements kotlin.jvm.functions.Function0 {
    public final LoginActivity activity;

    public LazyComponentProvider(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call sets activity_login as the content view and returns its binding.
     */
    @Override
    public final Object invoke() {
        int i = LoginActivity.DEFAULT_FLAG;
        // The cast throws ClassCastException if the binding generated for this layout is not a
        // ProfileFormBinding.
        return (ProfileFormBinding) androidx.databinding.DataBindingUtil.setContentView(this.activity, R.layout.activity_login);
    }
}
