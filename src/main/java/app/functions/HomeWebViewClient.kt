/*
 * Routes every link tapped in the home WebView instead of letting it load there. It first reports
 * the browse to the Rtoaster tracker, then opens URLs the app handles itself, passes app-host
 * links to the fragment's app mode and opens the rest in the in-app browser activity. It also
 * clears the fragment's loading flag on finish or error and answers HTTP auth challenges for the
 * app host.
 */
package app.functions

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.mapper.AesDecryptor
import app.mapper.openIfHandled
import app.mapper.pathContainsResource
import com.orhanobut.logger.Logger
import app.web.client.PageLoadClient
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class HomeWebViewClient(
    private val homeFragment: HomeFragment,
    private val webView: WebView
) : PageLoadClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Tracking runs only when tracking info is present, and a failing track call is logged so
        // navigation still proceeds.
        homeFragment.store.rtoasterStore.trackingInfo.get()?.let { info ->
            val values = BrowsingValues { info.putBrowsingValues(this) }
            try {
                Rtoaster.track(TrackingParameter { info.putTrackingParameter(this, values) })
            } catch (e: Exception) {
                Logger.e("Rtoaster Track Error : $e")
            }
        }
        if (!webView.context.openIfHandled(url)) {
            if (pathContainsResource(R.string.app_host, webView.context, url)) {
                // 自アプリ内のリンク
                homeFragment.useAppMode(url)
            } else if (pathContainsResource(R.string.app_host, webView.context, url)) {
                // 自アプリ内のリンク
                homeFragment.useAppMode(url)
            } else {
                // アプリ内Webブラウザを開く
                webView.context.startActivity(
                    WebViewActivity.createIntent(
                        webView.context,
                        WebViewTarget.PlainUrlTarget(url, "")
                    )
                )
            }
        }
        // Returning true stops the WebView from loading the URL itself, because one of the
        // branches above has already dealt with it.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Delegates to the string overload and likewise reports the load as handled.
        return shouldOverrideUrlLoading(view, request.url.toString()).let { true }
    }

    override fun onPageLoaded(url: String?) {
        homeFragment.isLoading = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // An error ends loading just as a finished page does, so a failure does not leave
        // isLoading set.
        super.onReceivedError(view, request, error)
        homeFragment.isLoading = false
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?
    ) {
        val context = webView.context
        // Credentials come from encrypted string resources, decrypted with a key held in another
        // resource.
        val userName =
            AesDecryptor.decrypt(context.getString(R.string.basic_user), context.getString(R.string.secret))
        val password =
            AesDecryptor.decrypt(context.getString(R.string.basic_pass), context.getString(R.string.secret))
        // Compares against the host part of app_host, falling back to the whole string when it has
        // no parsable host.
        val appHost = context.getString(R.string.app_host).let { Uri.parse(it).host ?: it }
        // A null host, a different host or an empty credential falls through to the default
        // handling.
        if (host.equals(appHost, ignoreCase = true) && userName.isNotEmpty() && password.isNotEmpty()) {
            handler.proceed(userName, password) // ユーザー名、パスワード
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
