package jp.telrelia.app.ui.common

import android.content.Intent
import android.net.Uri
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Deep links as Android hands them to the receiver: each routes to its screen, or to the splash before the terms are agreed. */
@RunWith(AppTestRunner::class)
class DeepLinkReceiverActivityTest {

    private fun receive(link: String): DeepLinkReceiverActivity =
        Robolectric.buildActivity(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun searchLinkOpensTheSearchAndProductLinkTheProductPage() {
        Preference.isAgreedTerms = true
        val search = receive("telrelia://search/products?q=%E3%82%81%E3%82%93%E3%81%9F%E3%81%84+%E7%A6%8F%E5%B2%A1&cat=12,g3")
        val main = shadowOf(search).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val condition = main.getSerializableExtra("EXTRA_GO_TO_SEARCH_PRODUCTS") as SearchCondition
        assertEquals("めんたい 福岡", condition.keyword)
        assertEquals(listOf("12"), condition.categoryId.map { it.conditionId })
        assertEquals(listOf("3"), condition.categoryGroupId.map { it.conditionId })
        assertTrue(search.isFinishing)

        val product = receive("telrelia://product/detail?product_id=42")
        val opened = shadowOf(product).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val target = opened.getSerializableExtra("webViewType") as WebViewTarget
        assertTrue(target is WebViewTarget.ProductTarget && target.url.contains("product_id=42"))
    }

    @Test
    fun malformedLinkOpensNothingAndLinksBeforeTheTermsGoToTheSplash() {
        Preference.isAgreedTerms = true
        val malformed = receive("telrelia://search/products?q=a b|c")
        assertNull(shadowOf(malformed).nextStartedActivity)
        assertFalse(malformed.isFinishing)

        Preference.isAgreedTerms = false
        val early = receive("telrelia://home")
        assertEquals(SplashActivity::class.java.name, shadowOf(early).nextStartedActivity.component!!.className)
        Preference.isAgreedTerms = true
    }
}
