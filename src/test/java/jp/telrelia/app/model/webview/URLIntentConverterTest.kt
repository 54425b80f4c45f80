package jp.telrelia.app.model.webview

import android.webkit.WebView
import app.home.home
import app.home.openMain
import app.home.settleDrawing
import app.home.tapText
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.views
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The rules of links tapped in the in-app browser that the screens' tests do not reach: a login link's
 * return page (its app_back_params), and a product link that opens the product's page only from a home
 * tab's page (elsewhere, and under the page's own address, it loads in place).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
class URLIntentConverterTest {
    private val app = RuntimeEnvironment.getApplication() as TelreliaApplication
    private val store = (app.getAppComponent() as DaggerTelreliaAppComponent).appStore()
    private val base = "http://127.0.0.1:18080"

    @Test
    fun loginLinkOpensTheLoginScreenWithItsReturnPage() {
        val url = "$base/login?app_back_url=/mypage/&app_back_params[order][id]=7&other=1"
        val type = URLIntentConverter.getLinkType(app, url)
        assertEquals(URLIntentConverter.LOGIN, type)
        val intent = type!!.urlToIntent(app, url, WebViewTarget.PlainUrlTarget("$base/top"), "$base/top", store)!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals("/mypage/?order[id]=7", intent.getStringExtra(LoginActivity.EXTRA_APP_BACK_URL))
    }

    @Test
    fun productLinkOpensTheProductOnlyFromAHomeTabAndOwnPagesStayInTheView() {
        val url = "$base/product/detail?product_id=5"
        // the main screen's feature tab (a home tab's page): the link opens the product's page
        ApiServerStub.start()
        try {
            val main = openMain(signedIn = false).get()
            tapText(main.home.binding.loopTabs, "特集")
            settleDrawing(main, 1500)
            val page = views(main.home.binding.pager).filterIsInstance<WebView>().single { shadowOf(it).lastLoadedUrl?.endsWith("/feature.html") == true }
            assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url))
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, (intent.getSerializableExtra("webViewType") as WebViewTarget).url)
        } finally { ApiServerStub.stop() }

        val type = URLIntentConverter.getLinkType(app, url)!!
        assertNull(type.urlToIntent(app, url, WebViewTarget.PlainUrlTarget("$base/top"), "$base/top", store))
        val own = WebViewTarget.PlainUrlTarget("$base/product")
        assertNull(URLIntentConverter.webViewTypeToIntent(app, own, "$base/product/detail?product_id=5", type, "$base/product", store))
    }
}
