/*
 * Context-available listener that injects a LoginActivity once, through the Hilt component of the
 * BaseHiltActivity it was constructed with, using that activity's injected flag as a guard.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.telrelia.app.ui.login.LoginActivity;

public final class LoginActivityCallback implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public LoginActivityCallback(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // A repeated context-available event, or an injection that already happened, returns
        // without injecting again.
        if (baseHiltActivity.injected) {
            return;
        }
        // The flag is set before injecting, and the cast throws ClassCastException if the activity
        // is not a LoginActivity.
        baseHiltActivity.injected = true;
        ((LoginInjector) baseHiltActivity.generatedComponent()).inject((LoginActivity) baseHiltActivity);
    }
}
