/*
 * Connects a ZenneRoBaseActivity's context callback to its generated component, with the
 * activity's injected flag as the guard.
 */
package app.calendar.listeners;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.telrelia.app.ui.zennero.ZenneRoActivity;

/**
 * Runs when the activity's context becomes available and injects ZenneRoActivity members.
 */
public final class ZenneRoCallback implements OnContextAvailableListener {
    public final ZenneRoBaseActivity activity;

    public ZenneRoCallback(ZenneRoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ZenneRoBaseActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            // Set before the inject call, so a throwing inject is not retried on a later callback.
            activity.injected = true;

            // The first call creates the component manager; the casts below require a
            // ZenneRoInjector component and a ZenneRoActivity.
            Object component = activity.generatedComponent();

            ((ZenneRoInjector) component).inject((ZenneRoActivity) activity);
        }
    }
}
