/*
 * Contract that ActivityInjectListener casts the generated component to, then calls.
 */
package app.messaging;

import jp.telrelia.app.ui.webview.WebViewActivity;

public interface WebViewActivityInjector {

    void inject(WebViewActivity webViewActivity);
}
