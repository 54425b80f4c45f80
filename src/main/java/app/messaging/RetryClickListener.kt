/*
 * Handles the retry button for a failed page load: it clears the error flag, then reloads and
 * requests the failed URL again.
 */
package app.messaging

import android.view.View
import android.webkit.WebResourceRequest
import jp.telrelia.app.ui.webview.WebViewFragment

class RetryClickListener(
    val errorHandler: WebViewFragment.ErrorState,
    private val fragment: WebViewFragment,
    private val request: WebResourceRequest
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(errorHandler) {
            // The flag is cleared first so the error state is not active during the new load.
            active = false
            fragment.reloadPage()
            fragment.webView.loadUrl(request.url.toString())
        }
    }
}
