/*
 * Callback that, when invoked, opens a WebViewFragment for the stored home-tab target inside the
 * owner fragment's container. It records the transaction on the back stack and returns Unit.
 */
package app.ui.home;

import app.core.FragmentManager;
import core.TransactionBuilder;

import jp.telrelia.app.ui.webview.WebViewFragment;
import jp.telrelia.app.ui.webview.WebViewTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewOpener implements Function1 {
    public final HomeFragment owner;

    public final WebViewTarget.HomeTabTarget webViewArgs;

    @Override
    public final Object invoke(Object obj) {
        FragmentManager fragmentManager = this.owner.getFragmentManager();
        TransactionBuilder bVar = new TransactionBuilder(fragmentManager);
        // 2131297356 is the container view that hosts the web view
        bVar.replace(2131297356, WebViewFragment.Builder.create(WebViewFragment.Companion, this.webViewArgs, true, false, false, false, 28));
        bVar.addToBackStack(false);
        return Unit.INSTANCE;
    }

    public WebViewOpener(HomeFragment homeFragment, WebViewTarget.HomeTabTarget aVar) {
        this.owner = homeFragment;
        this.webViewArgs = aVar;
    }
}
