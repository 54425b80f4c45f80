/*
 * Hosts an HTML banner in a WebView that fills this frame and stays hidden until its content
 * loads. Assigning rtoasterBannerItem loads the item's HTML against an authenticated base URL.
 * BannerWebViewClient then shows or hides the view through applyWebViewVisible and passes link
 * taps to eventListener. The init block injects dependencies, then resolves the base URL and
 * decrypted credentials, then builds the WebView, so all of these exist before any item is set.
 */
package jp.telrelia.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import jp.telrelia.app.R
import app.callbacks3.BannerItem
import app.callbacks3.RecommendSingleFactory
import app.mapper.AesDecryptor
import app.mapper.appendAppVersion
import app.mapper.getAuthenticatedBaseUrl
import app.ui.widget.InjectableView
import app.ui.widget.TouchBlocker
import app.ui.widget.ViewInjector

class BannerSpaceView(context: Context, attrs: AttributeSet?) :
    InjectableView(context, attrs, 0, 0) {
    var eventListener: EventListener? = null
    lateinit var rtoasterDispatcher: RecommendSingleFactory

    /**
     * A null item, or one with null or empty content, hides the web view instead of loading. For
     * non-empty content the visibility is left alone, and BannerWebViewClient switches it once the
     * page loads or fails.
     */
    var rtoasterBannerItem: BannerItem? = null
        set(value) {
            field = value
            val bannerContent = value?.content
            if (bannerContent != null && bannerContent.isNotEmpty()) {
                webView.loadDataWithBaseURL(baseUrl, bannerContent, "text/html", "UTF8", null)
            } else {
                setWebViewVisible(false)
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    val webView: WebView
    private val baseUrl: String
    /**
     * Decrypted with the same key as password. BannerWebViewClient answers HTTP auth challenges
     * with these only when both are non-empty.
     */
    val username: String
    val password: String

    /**
     * INVISIBLE rather than GONE keeps the banner's layout space reserved while it is hidden.
     */
    private fun setWebViewVisible(visible: Boolean) {
        webView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Receives each URL the banner tries to open. The client cancels the WebView's own navigation,
     * so what happens next is up to this listener.
     */
    interface EventListener {
        fun onBannerUrlLoad(bannerSpaceView: BannerSpaceView, webView: WebView, url: String)
    }

    companion object {
        const val DEFAULT_VALUE = 0x0

        /** Lets the banner's web view client show or hide the web view. */
        @JvmStatic
        fun applyWebViewVisible(instance: BannerSpaceView, value: Boolean) { instance.setWebViewVisible(value) }

    }

    init {
        // Injection runs once per instance and is skipped in the layout editor preview.
        if (!isInEditMode && !injected) {
            injected = true
            (injector() as ViewInjector).inject(this)
        }

        baseUrl = getAuthenticatedBaseUrl(context)
        username = AesDecryptor.decrypt(
            context.getString(R.string.auth_username_encrypted),
            context.getString(R.string.auth_encryption_key)
        )
        password = AesDecryptor.decrypt(
            context.getString(R.string.auth_password_encrypted),
            context.getString(R.string.auth_encryption_key)
        )

        webView = WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            setOnTouchListener(TouchBlocker())

            with(settings) {
                // The WebView's default user agent is passed through appendAppVersion and written
                // back, so banner requests carry the result.
                val userAgent = settings.userAgentString
                settings.setUserAgentString(appendAppVersion(context, userAgent))
            }

            // The client keeps this view so it can read its item, listener and credentials and
            // toggle its visibility.
            webViewClient = BannerWebViewClient(this@BannerSpaceView)
        }
        addView(webView)

        // Starts hidden so nothing shows before a banner has loaded.
        setWebViewVisible(false)
    }
}
