package jp.telrelia.app.ui.webview

import android.app.DownloadManager
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.firebase.analytics.FirebaseAnalytics
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.answerChooser
import jp.telrelia.app.fileInput
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.views
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The in-app browser as the user meets it, from a product of the home tab (pages are only loaded, not
 * rendered: Robolectric's web view keeps the URLs and calls the page client when told a page loaded).
 * The account page's links and logout are the settings tab's (SettingsTabTest).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebViewActivityTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private val app = RuntimeEnvironment.getApplication() as TelreliaApplication
    private val base = "http://127.0.0.1:18080"

    /** The home tab's second ranked product opens its page, as a tap on its row does. */
    private fun openProductPage(): Pair<WebViewActivity, WebViewFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1500)
        views(main.window.decorView).filter { it.id == R.id.product_list_item_content }[1].performClick()
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settleMainLooper(300)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    /** What the web view reports while a page loads. */
    private fun loaded(fragment: WebViewFragment, url: String) {
        val client = shadowOf(fragment.webView).webViewClient
        client.onPageStarted(fragment.webView, url, null)
        client.onPageCommitVisible(fragment.webView, url)
        client.onPageFinished(fragment.webView, url)
        settleMainLooper(300)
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
     * A product page opens from the home tab; a link that names a native screen (the product's
     * reviews) opens it and the page stays; the error view shows only when a page fails; back walks
     * the page history, and the toolbar's close item closes the screen.
     */
    @Test
    fun productPageLinksToNativeScreensErrorViewBackAndClose() {
        val (activity, fragment) = openProductPage()
        val web = shadowOf(fragment.webView)
        val product = web.lastLoadedUrl
        val id = Uri.parse(product).getQueryParameter("product_id")!!.toLong()
        assertEquals("$base/product/detail?product_id=$id", product)
        web.pushEntryToHistory(product)
        loaded(fragment, product)
        val errorView = fragment.binding.toolbarView.root
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.overlayLayout.visibility)

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(fragment.webView, "$base/product/reviews?product_id=$id"))
        val reviews = shadowOf(app).nextStartedActivity
        assertEquals(ProductReviewListActivity::class.java.name, reviews.component!!.className)
        assertEquals(id, reviews.getSerializableExtra("productId"))
        assertEquals(product, fragment.webView.url)

        // another product's link off a home tab's page loads in place
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(fragment.webView, "$base/product/detail?product_id=5"))
        val cart = "$base/cart"
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(fragment.webView, cart))
        fragment.webView.loadUrl(cart)
        web.pushEntryToHistory(cart)
        loaded(fragment, cart)
        web.webViewClient.onReceivedHttpError(fragment.webView, mainFrame(cart),
            WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        settleMainLooper(300)
        assertEquals(View.VISIBLE, errorView.visibility)

        activity.onBackPressed()
        assertEquals(product, fragment.webView.url)
        assertFalse(activity.isFinishing)
        shadowOf(activity).clickMenuItem(R.id.menu_close)
        assertTrue(activity.isFinishing)
    }

    /** Logged in: the page's cookies carry the login token, and the page's analytics calls reach the app. */
    @Test
    fun loggedInPageCarriesTheTokenAndTakesScriptCalls() {
        Preference.appToken = standInToken()
        val (_, fragment) = openProductPage()
        assertTrue(CookieManager.getInstance().getCookie("https://127.0.0.1")!!.contains("app_token=${Preference.appToken}"))

        val bridge = shadowOf(fragment.webView).getJavascriptInterface("AnalyticsWebInterface") as app.analytics2.WebViewAnalyticsBridge
        bridge.logEvent("web_purchase", "{\"value\":3}")
        val (name, params) = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("web_purchase" to 3L, name to params!!.getLong("value"))
    }

    /** Logged in, a PDF a page's link answers with goes to the download manager with the page's cookies; one of another host does not. */
    @Test
    fun ownHostPdfIsDownloadedWithTheLoginCookie() {
        Preference.appToken = standInToken()
        val (_, fragment) = openProductPage()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val before = downloads.requestCount
        val listener = shadowOf(fragment.webView).downloadListener
        listener.onDownloadStart("https://example.com/certificate.pdf", "", "", "application/pdf", 0)
        // the login cookies are Secure ones (CookieUtils), sent to the site's https address only
        listener.onDownloadStart("https://127.0.0.1/member/certificate.pdf", "", "", "application/pdf", 0)
        assertEquals(before + 1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(before.toLong()))
        assertEquals("https://127.0.0.1/member/certificate.pdf", request.uri.toString())
        assertTrue(request.requestHeaders.single { it.first == "Cookie" }.second.contains("app_token=${Preference.appToken}"))
    }

    /** With the camera allowed, a page's image input starts the chooser with the camera among its choices; its photo reaches the page through the app's file provider. */
    @Test
    fun fileInputOffersTheCameraAndHandsItsPhotoToThePage() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val (activity, fragment) = openProductPage()
        var got: Array<Uri>? = null
        fileInput(fragment.webView, "image/*") { got = it }
        answerChooser(activity, shadowOf(activity).nextStartedActivityForResult.intent, "photo")
        settleMainLooper(300)
        assertEquals("jp.telrelia.app.fileprovider", got!!.single().authority)
        assertTrue(java.io.File(app.cacheDir, got!!.single().path!!).length() > 0)
    }
}
