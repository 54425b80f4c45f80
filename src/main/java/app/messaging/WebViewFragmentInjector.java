/*
 * Contract InjectableFragment casts its generated component to on first attach.
 */
package app.messaging;

import jp.telrelia.app.ui.webview.WebViewFragment;

public interface WebViewFragmentInjector {

    void inject(WebViewFragment webViewFragment);
}
