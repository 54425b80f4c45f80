package uj

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view client: a page that starts loading is also reported to [onPageLoading].
 */
open class BaseWebViewClient : WebViewClient() {

    open fun onPageLoading(url: String?) {}

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageLoading(url)
    }
}
