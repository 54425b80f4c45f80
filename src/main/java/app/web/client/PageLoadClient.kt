/*
 * A WebViewClient that calls onPageLoaded only for loads that finished without an error. The error
 * callbacks set hadError, and onPageFinished reads it and resets it.
 */
package app.web.client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageLoadClient : WebViewClient() {

    /**
     * Set by any error callback and cleared by the next onPageFinished.
     */
    var hadError = false

    abstract fun onPageLoaded(url: String?)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!hadError) {
            onPageLoaded(url)
        } else {
            // A failed load is not reported, but the reset lets the following load report
            // normally.
            hadError = false
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        hadError = true
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only main-frame HTTP errors count, so a failing image or script does not suppress
        // onPageLoaded.
        if (request.isForMainFrame) {
            hadError = true
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // Any certificate error cancels the load and marks it failed.
        handler?.cancel()
        hadError = true
    }
}
