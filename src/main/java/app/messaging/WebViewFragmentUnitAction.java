/*
 * Function0 whose invoke only reads WebViewFragment.Companion, which can trigger that class's
 * static initialization, and has no other effect.
 */
package app.messaging;

import jp.telrelia.app.ui.webview.WebViewFragment;

public final class WebViewFragmentUnitAction implements kotlin.jvm.functions.Function0 {

    public WebViewFragmentUnitAction() {
        super();
    }

    /**
     * Always returns Unit and has no other result.
     */
    @Override
    public final Object invoke() {
        final WebViewFragment.Companion companion = WebViewFragment.Companion;
        return kotlin.Unit.INSTANCE;
    }
}
