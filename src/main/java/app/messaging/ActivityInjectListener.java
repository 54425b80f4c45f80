/*
 * Listener that injects its activity's dependencies once, casting the generated component to
 * WebViewActivityInjector and the activity to WebViewActivity.
 */
package app.messaging;

import jp.telrelia.app.ui.webview.WebViewActivity;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before inject runs, so later context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((WebViewActivityInjector) activity.generatedComponent()).inject((WebViewActivity) activity);
        }
    }
}
