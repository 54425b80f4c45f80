package review

import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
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
 * reviews as its row counts, then only its own reviews.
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
        val main = openReviewsTab()
        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        tap(main.window.decorView, "このお礼の品のレビュー(60件)")
        val product = opened(main, ProductReviewListActivity::class.java)

        val shown = texts(product.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("さくらんぼ 佐藤錦 500g", "レビュー 60件", "甘かった")))
        // only the product's own reviews, under its name
        assertEquals(setOf("さくらんぼ 佐藤錦 500g"), shown.filter { it.endsWith(" 500g") || it.endsWith("kg") }.toSet())
    }
}
