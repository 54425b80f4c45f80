/*
 * Handles navigation, load and auth events for the WebView owned by BannerSpaceView. When an item
 * is set, each link the banner tries to follow is tracked with Rtoaster. The link is then handed
 * to the view's eventListener and cancelled. A finished load shows the view and a load error hides
 * it. HTTP auth challenges are answered with the view's decrypted credentials when the challenge
 * host matches the page host.
 */
package jp.telrelia.app.view

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import logging.Logger as Logger2
import rtoaster.RtoasterLinkedTrackingParamBuilder
import tracking.RecommendThumbnailRTOAsterData
import app.web.client.PageLoadClient

class BannerWebViewClient(val bannerSpaceView: BannerSpaceView) : PageLoadClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // With no banner item set, tracking is skipped, but the listener is still notified.
        bannerSpaceView.rtoasterBannerItem?.let {
            // Fails when the dispatcher has not been injected yet
            bannerSpaceView.rtoasterDispatcher
            val rtoasterValue = BrowsingValues(RecommendThumbnailRTOAsterData(1, it))

            // A failure inside tracking is only logged, so the listener call below still runs.
            try {
                Rtoaster.track(
                    TrackingParameter(
                        RtoasterLinkedTrackingParamBuilder(
                            it, rtoasterValue
                        )
                    )
                )
            } catch (e: Exception) {
                Logger2.error("Rtoaster Track Error : $e")
            }
        }

        bannerSpaceView.eventListener?.onBannerUrlLoad(bannerSpaceView, view, url)

        // Returning true cancels the WebView's own navigation, so the banner never leaves its
        // content and opening the URL is left to the listener.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // The request-based overload delegates to the String version, so both paths track and
        // notify in the same way.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    /**
     * Reveals the banner once PageLoadClient reports the page as loaded.
     */
    override fun onPageLoaded(url: String?) {
        BannerSpaceView.applyWebViewVisible(bannerSpaceView, true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // Android reports subresource errors through this callback too, so a failing image or
        // script also hides the banner.
        BannerSpaceView.applyWebViewVisible(bannerSpaceView, false)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        bannerSpaceView.run {
            // Credentials are sent only when both are non-empty and the challenge host equals the
            // host of the WebView's current URL. A challenge from any other host gets none. A null
            // current URL never matches.
            if (username.length > 0 && password.length > 0 &&
                host == view.url?.let { Uri.parse(it).host }
            ) {
                handler.proceed(username, password)
            }
        }

        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }
}
