package app.ui.listeners;

import android.view.View;

import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.main.MainActivity;

/**
 * View.OnClickListener for the home button. When tapped, it launches {@link MainActivity} with the
 * "go back to home" flag.
 */
public final class HomeButtonListener implements View.OnClickListener {
    public final AtokaraActivity activity;

    public HomeButtonListener(AtokaraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The current activity is not finished here. MainActivity is started on top of it,
        // carrying the extra.
        activity.startActivity(MainActivity.Launcher.newIntentWithFlag(activity, "EXTRA_GO_BACK_TO_HOME"));
    }
}
