package app.ui;

import app.databinding.FormContentBinding;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.login.LoginActivity;

public final class LazyComponentProvider implements va.a_2 {
    public final LoginActivity activity;

    public LazyComponentProvider(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call goes back to r0.d_2.c for form_content. The cast fails if that layout's binding
     * is another type.
     */
    @Override
    public final Object invoke() {
        int i = LoginActivity.DEFAULT_FLAG;
        return (FormContentBinding) androidx.databinding.DataBindingUtil.setContentView(this.activity, R.layout.form_content);
    }
}
