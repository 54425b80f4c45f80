package review

import android.view.View
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.fingerStroke
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import manage.tap
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * One product's reviews (v2/review/product_list), opened from its row in everyone's reviews: the product with as many
 * reviews as its row counts, then only its own reviews; a review's info icon opens the contact dialog.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ProductReviewListTest {
    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun aRowOpensItsProductsReviews() {
        val product = openProductReviews()
        val shown = texts(product.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("さくらんぼ 佐藤錦 500g", "レビュー 60件", "甘かった")))
        // only the product's own reviews, under its name
        assertEquals(setOf("さくらんぼ 佐藤錦 500g"), shown.filter { it.endsWith(" 500g") || it.endsWith("kg") }.toSet())
    }

    /** A finger on a review's info icon: the dialog sending questions to the contact form, whose button opens its page. */
    @Test
    fun aReviewsInfoIconsDialogOpensTheContactPage() {
        val product = openProductReviews()
        val icon = product.findViewById<View>(R.id.review_info_icon)!!
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        fingerStroke(icon, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0f, 0f, 0, 0, 50)
        settleMainLooper(500)
        assertTrue(texts(dialogView()).toString(), product.getString(R.string.review_before_posting_message) in texts(dialogView()))
        tap(dialogView(), "お問い合わせはこちら")
        settleMainLooper(500)
        assertTrue("お問い合わせ" in texts(opened(product, WebViewActivity::class.java).window.decorView))
    }

    /** Everyone's reviews, then the product reviews of the first row's product. */
    private fun openProductReviews(): ProductReviewListActivity {
        val main = openReviewsTab()
        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        tap(main.window.decorView, "このお礼の品のレビュー(60件)")
        return opened(main, ProductReviewListActivity::class.java)
    }
}
