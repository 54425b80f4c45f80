package jp.telrelia.app.model.webview

import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The rules of links tapped in the in-app browser that the screens' tests do not reach: a login link's
 * return page (its app_back_params), and a product link that opens the product's page only from a home
 * tab's page: elsewhere, and under the page's own address, it loads in place.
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

    /** A product link off a home tab's page (which opens the product's page: HomeTabTest.featureTabShowsItsPage) loads in place. */
    @Test
    fun productLinkOffAHomeTabOrUnderItsOwnPageLoadsInPlace() {
        val url = "$base/product/detail?product_id=5"
        val type = URLIntentConverter.getLinkType(app, url)!!
        assertNull(type.urlToIntent(app, url, WebViewTarget.PlainUrlTarget("$base/top"), "$base/top", store))
        val own = WebViewTarget.PlainUrlTarget("$base/product")
        assertNull(URLIntentConverter.webViewTypeToIntent(app, own, "$base/product/detail?product_id=5", type, "$base/product", store))
    }
}
