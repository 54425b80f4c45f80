/*
 * Swaps the base URL's path for listUrl and keeps its scheme, host, query and fragment.
 */
package jp.telrelia.app.model.home

import android.net.Uri

fun HomeTabWebViewItemInterface.getUrlRelativeFrom(baseUrl: String): String {
    return Uri.parse(baseUrl)
        .buildUpon()
        .path(listUrl)
        .build()
        .toString()
}
