/*
 * Routes every link tapped on the to-do help page away from that page's own WebView. A link opens
 * in a new WebViewActivity when the activity's openLinkWithWebView flag is set or when the URL
 * matches an R.array.domains entry by hasPath. Any other link is passed to openUrl. Both overloads
 * report every load as handled.
 */
package app.todo

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.uri.hasPath
import app.mapper.openUrl
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.TodoHelpActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class TodoHelpWebViewClient(
        val activity: TodoHelpActivity,
        val webView: WebView
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // This flag is checked first, so when it is on the domain list is never consulted.
        if (activity.openLinkWithWebView) {
            activity.startActivity(
                    WebViewActivity.createIntent(
                            context = activity,
                            webViewType = WebViewTarget.PlainUrlTarget(url, "")
                    )
            )
            return true
        }

        // Allowed domains open inside the app, everything else goes to openUrl
        webView.context.run {
            val uri = Uri.parse(url)
            resources.getStringArray(R.array.domains).forEach { domain ->
                if (uri.hasPath(domain)) {
                    activity.startActivity(
                            WebViewActivity.createIntent(
                                    context = activity,
                                    webViewType = WebViewTarget.PlainUrlTarget(url, "")
                            )
                    )
                    return true
                }
            }
        }

        openUrl(activity, url)
        return true
    }

    /**
     * Delegates to the string overload and returns true whatever that returns, so the WebView
     * never loads the request itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        shouldOverrideUrlLoading(view, request.url.toString())
        return true
    }
}
