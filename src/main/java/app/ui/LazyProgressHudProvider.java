/*
 * Function0 that builds a new KProgressHUD for its owner activity on every invoke and passes it
 * through AppUtils.configureHud before returning it. With case 0 the owner must be a
 * LoginActivity. With any other caseId it must be a RegistrationActivity, or the cast throws
 * ClassCastException.
 */
package app.ui;

import app.dialog.SwipeBackActivity;
import app.util.AppUtils;

import com.kaopiz.kprogresshud.KProgressHUD;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;

public final class LazyProgressHudProvider implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final SwipeBackActivity owner;

    /**
     * The owner is the first parameter here, although caseId is assigned first.
     */
    public LazyProgressHudProvider(SwipeBackActivity owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SwipeBackActivity owner = this.owner;
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                // The HUD is created but not shown; callers decide when to display it.
                KProgressHUD hud = KProgressHUD.create((LoginActivity) owner);
                AppUtils.configureHud(hud);
                return hud;
            }
            default: {
                int i2 = RegistrationActivity.requestCode;
                KProgressHUD hud2 = KProgressHUD.create((RegistrationActivity) owner);
                AppUtils.configureHud(hud2);
                return hud2;
            }
        }
    }
}
