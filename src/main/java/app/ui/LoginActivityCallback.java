package app.ui;

import app.activity.InjectionCallback;

import jp.telrelia.app.ui.login.LoginActivity;

public final class LoginActivityCallback implements InjectionCallback {
    public final BaseHiltActivity activity;

    public LoginActivityCallback(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInjected() {
        BaseHiltActivity baseHiltActivity = this.activity;
        // The injected flag makes injection run at most once, even if the callback fires again.
        if (baseHiltActivity.injected) {
            return;
        }
        // The flag is set before inject. The cast requires this activity to be a LoginActivity.
        baseHiltActivity.injected = true;
        ((LoginInjector) baseHiltActivity.getComponent()).inject((LoginActivity) baseHiltActivity);
    }
}
