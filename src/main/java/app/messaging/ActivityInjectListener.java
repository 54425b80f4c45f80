package app.messaging;

import jp.telrelia.app.ui.webview.WebViewActivity;

public final class ActivityInjectListener implements d.b_2 {

    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableActivity activity = this.activity;
        // The injected flag makes injection run once, even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((WebViewActivityInjector) activity.i()).inject((WebViewActivity) activity);
        }
    }
}
