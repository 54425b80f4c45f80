/*
 * Handles a click for one of three host activities, chosen by menuType. For 0, it switches the
 * AtokaraActivity web view to the contact target. For 1, it finishes the menu activity with a
 * menu_item result. For any other value, it starts MainActivity in a new task and closes the
 * registration-complete screen. Each branch casts target, so target must match menuType.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog.BaseActivity;
import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity;
import jp.telrelia.app.ui.main.MainActivity;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;
import jp.telrelia.app.ui.webview.WebViewTarget;
import jp.telrelia.app.util.Preference;

/**
 * View.OnClickListener shared by several activities; {@code menuType} selects the action and the
 * activity type that {@code target} is cast to.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 = AtokaraActivity, 1 = AtokaraMenuActivity, any other value =
     * MailRegistrationCompleteActivity.
     */
    public final int menuType;

    /** The activity hosting this listener. */
    public final BaseActivity target;

    public MenuClickListener(BaseActivity target, int menuType) {
        this.menuType = menuType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = target;
        switch (menuType) {
            case 0: {
                AtokaraActivity atokaraActivity = (AtokaraActivity) baseActivity;
                atokaraActivity.updateWebViewType(new WebViewTarget.ContactTarget(atokaraActivity));
                break;
            }
            case 1: {
                AtokaraMenuActivity menuActivity = (AtokaraMenuActivity) baseActivity;
                // With an app token the caller receives menu_item 200, and without one it receives
                // 100; the result code is RESULT_OK in both cases.
                if (Preference.INSTANCE.getHasAppToken()) {
                    menuActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("menu_item", 200));
                    menuActivity.finish();
                } else {
                    menuActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("menu_item", 100));
                    menuActivity.finish();
                }
                break;
            }
            // Every value other than 0 or 1 lands here.
            default: {
                MailRegistrationCompleteActivity completeActivity = (MailRegistrationCompleteActivity) baseActivity;
                Intent mainIntent = new Intent(completeActivity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the existing task, so pressing back from
                // MainActivity does not return to the registration screens.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                completeActivity.startActivity(mainIntent);
                completeActivity.finish();
                break;
            }
        }
    }
}
