/*
 * Reads the layerNumber and webViewType arguments from a Bundle with the class-checked
 * getSerializable overload, which exists from API level 33.
 */
package app.callbacks6;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.ui.webview.WebViewTarget;

public final class BundleArgs {
    public static Serializable getLayerNumber(Bundle bundle) {
        return bundle.getSerializable("layerNumber", Integer.class);
    }

    public static Serializable getWebViewType(Bundle bundle) {
        return bundle.getSerializable("webViewType", WebViewTarget.class);
    }
}
