package jp.telrelia.app

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * A page sent with a form (WebView.postUrl, the member form) loads as any other page does, so `loaded` and `link`
 * find it; the address and what is posted are kept ([postedUrl], [postedBody]) and printed.
 */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    var postedUrl: String? = null
    var postedBody: String? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedBody = String(postData)
        println("  (posted to $url: $postedBody)")
        loadUrl(url)
    }
}
