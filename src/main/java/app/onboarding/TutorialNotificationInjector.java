/*
 * Context-available callback that InjectedTutorialActivity registers in its constructor. On first
 * delivery it hands the activity to the generated component's TutorialEventListener for member
 * injection.
 */
package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog.BaseActivity;

import jp.telrelia.app.ui.notification.NotificationListActivity;
import jp.telrelia.app.ui.tutorial.TutorialActivity;

/**
 * Injects its target once; kind 0 means an InjectedTutorialActivity, and any other kind a
 * no-op (no other kind is created).
 */
public final class TutorialNotificationInjector implements OnContextAvailableListener {
    public final BaseActivity target;
    /**
     * Picks the branch in onContextAvailable; only 0 does any work.
     */
    public final int kind;

    public TutorialNotificationInjector(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // The target must be an InjectedTutorialActivity, and the inject call further
                // requires it to be a TutorialActivity; otherwise ClassCastException is thrown.
                InjectedTutorialActivity tutorialActivity = (InjectedTutorialActivity) this.target;
                // The shared flag on the activity keeps a second delivery from injecting again.
                if (!tutorialActivity.injected) {
                    tutorialActivity.injected = true;
                    ((TutorialEventListener) tutorialActivity.generatedComponent()).inject((TutorialActivity) tutorialActivity);
                }
                return;
        }
    }
}
