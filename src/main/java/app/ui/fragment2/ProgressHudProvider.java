/*
 * A Function0 that, when invoked, creates a KProgressHUD on the context returned by the fragment's
 * I0. It applies AppUtils.configureHud to the HUD before returning it.
 */
package app.ui.fragment2;

import android.content.Context;

import app.util.AppUtils;

public final class ProgressHudProvider implements kotlin.jvm.functions.Function0 {
    public final OneStopOrderStatusFragment fragment;

    public ProgressHudProvider(OneStopOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        OneStopOrderStatusFragment fragment = this.fragment;
        Context activityContext = fragment.I0();
        // Each invoke builds a new HUD, so callers wanting a single shared HUD must keep the first
        // result.
        com.kaopiz.kprogresshud.KProgressHUD hud = com.kaopiz.kprogresshud.KProgressHUD.create(activityContext);
        AppUtils.configureHud(hud);
        return hud;
    }
}
