/*
 * Static readers for the "shopId" and "homeTab" Bundle entries, using the typed getSerializable so
 * each returns null when its key is absent.
 */
package app.home.webview;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.home.HomeTab;

public final class HomeArguments {

    public static Long getShopId(Bundle extras) {
        return extras.getSerializable("shopId", Long.class);
    }

    public static Serializable getHomeTab(Bundle extras) {
        return extras.getSerializable("homeTab", HomeTab.WebView.class);
    }
}
