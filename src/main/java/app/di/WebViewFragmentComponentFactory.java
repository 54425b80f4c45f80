/*
 * Hands a WebViewFragment a new FragmentInjector built on the application component held here.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.webview.WebViewFragment;

public final class WebViewFragmentComponentFactory implements k6.b_2.a_2 {

    public final AppComponentImpl appComponentImpl;

    public WebViewFragmentComponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks ownerKey) {
        // Only checks that the owner is a non-null WebViewFragment; FragmentInjector receives just
        // the application component.
        Objects.requireNonNull((WebViewFragment) ownerKey);

        return new FragmentInjector(appComponentImpl);

    }
}
