/*
 * On a click, extends the one-stop session and, when the fragment has a context, opens
 * WebViewActivity on a plain URL target. That URL is built from the electronic certificate PIN URL
 * string resource.
 */
package app.meltaren;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.mapper.ContextExtensionsKt;

import java.util.Collections;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.webview.WebViewActivity;
import jp.telrelia.app.ui.webview.WebViewTarget;

public final class OpenWebViewListener implements View.OnClickListener {
    public final MeltaRenFragment fragment;

    public OpenWebViewListener(final MeltaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivityViewModel().refreshSessionTimeout();

        // Y() returns null when no context is attached; the tap then only extends the session.
        final Context context = fragment.getContext();
        if (context != null) {
            // buildUrlWithParams gets an empty parameter map; the second PlainUrlTarget argument
            // is an empty string.
            final Intent intent = WebViewActivity.IntentFactory.createIntent(context
                            , new WebViewTarget.PlainUrlTarget(ContextExtensionsKt.buildUrlWithParams(context, R.string.app_electronic_certificate_pin_url, Collections.<String, String>emptyMap()), ""));
            // The null Bundle means the activity starts with no launch options.
            fragment.startActivity(intent, null);
        }
    }
}
