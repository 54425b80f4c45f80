/*
 * Handles a click on the main screen: it opens the notification list when an app token is stored,
 * and otherwise the login screen.
 */
package app.callbacks5;

import android.content.Intent;
import android.view.View;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.main.MainActivity;
import jp.telrelia.app.ui.notification.NotificationListActivity;
import jp.telrelia.app.util.Preference;

public final class NotificationButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public NotificationButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.DEFAULT_INDEX;
        MainActivity it = this.activity;
        // The token flag is read on every click; the return stops the login screen from also
        // opening.
        if (Preference.INSTANCE.getHasAppToken()) {
            it.startActivity(new Intent(it, NotificationListActivity.class));
            return;
        }
        it.startActivity(new Intent(it, LoginActivity.class));
    }
}
