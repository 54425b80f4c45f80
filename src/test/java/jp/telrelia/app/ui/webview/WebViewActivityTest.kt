package jp.telrelia.app.ui.webview

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.auth.LoginRepository
import app.callbacks3.RecommendSingleFactory
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The in-app browser as the user meets it (pages are only loaded, not rendered: Robolectric's web
 * view keeps the URLs and calls the page client when told a page loaded).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebViewActivityTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private val app = RuntimeEnvironment.getApplication() as TelreliaApplication
    private val base = "http://127.0.0.1:18080"

    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(target: WebViewTarget): Pair<WebViewActivity, WebViewFragment> {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, target)).setup().get()
        settle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    /** What the web view reports while a page loads. */
    private fun loaded(fragment: WebViewFragment, url: String) {
        val client = shadowOf(fragment.webView).webViewClient
        client.onPageStarted(fragment.webView, url, null)
        client.onPageCommitVisible(fragment.webView, url)
        client.onPageFinished(fragment.webView, url)
        settle()
    }

    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A product page opens in the web view; a link that names a native screen (the review tab)
     * opens that screen and leaves the page; the error view shows only when the page fails; back
     * walks the page history, then closes the screen.
     */
    @Test
    fun productPageLinksToNativeScreensErrorViewAndBack() {
        val product = "$base/product/detail?product_id=101"
        val (activity, fragment) = open(WebViewTarget.ProductTarget(app, 101))
        val web = shadowOf(fragment.webView)
        assertEquals(product, web.lastLoadedUrl)
        web.pushEntryToHistory(product)
        loaded(fragment, product)
        val errorView = fragment.binding.toolbarView.root
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.overlayLayout.visibility)

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(fragment.webView, "$base/app/review"))
        val review = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, review.component!!.className)
        assertTrue(review.getBooleanExtra("EXTRA_GO_BACK_TO_REVIEW", false))
        assertEquals(product, fragment.webView.url)

        val cart = "$base/cart"
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(fragment.webView, cart))
        fragment.webView.loadUrl(cart)
        web.pushEntryToHistory(cart)
        loaded(fragment, cart)
        web.webViewClient.onReceivedHttpError(fragment.webView, mainFrame(cart),
            WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        settle()
        assertEquals(View.VISIBLE, errorView.visibility)

        activity.onBackPressed()
        assertEquals(product, fragment.webView.url)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Logged in: the page's cookies carry the login token, the page's analytics calls reach the
     * app, and the account page's logout link logs out (token gone) and returns to the main screen.
     */
    @Test
    fun loggedInPageCarriesTheTokenTakesScriptCallsAndLogsOut() {
        val retrofit = (app.getAppComponent() as DaggerTelreliaAppComponent).retrofit()
        LoginRepository(retrofit, AppUtils(12), RecommendSingleFactory()).login(ApiServerStub.LOGIN_ID, ApiServerStub.PASSWORD).blockingGet()
        settle { Preference.appToken != null }
        val token = Preference.appToken!!

        val (activity, fragment) = open(WebViewTarget.ProfileTarget(app))
        assertTrue(CookieManager.getInstance().getCookie("https://127.0.0.1")!!.contains("app_token=$token"))

        val bridge = shadowOf(fragment.webView).getJavascriptInterface("AnalyticsWebInterface") as app.analytics2.WebViewAnalyticsBridge
        bridge.logEvent("web_purchase", "{\"value\":3}")
        val (name, params) = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("web_purchase" to 3L, name to params!!.getLong("value"))

        assertTrue(shadowOf(fragment.webView).webViewClient.shouldOverrideUrlLoading(fragment.webView, "$base/logout"))
        var main: android.content.Intent? = null
        settle { main = main ?: shadowOf(activity).nextStartedActivity; main != null }
        assertNull(Preference.appToken)
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
    }
}
