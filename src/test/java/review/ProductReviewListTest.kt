package review

import android.content.Intent
import android.os.Looper
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import jp.telrelia.app.util.Preference
import manage.texts
import org.junit.After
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
import java.util.concurrent.TimeUnit

/** One product's reviews (v2/review/product_list) as its screen shows them: the product, then only its reviews. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductReviewListTest {
    @Before
    fun start() {
        ApiServerStub.start()
        Preference.isAgreedTerms = true
    }

    @After fun stop() = ApiServerStub.stop()

    @Test
    fun theProductThenItsOwnReviews() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductReviewListActivity::class.java).putExtra("productId", 103L)
        val activity = Robolectric.buildActivity(ProductReviewListActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 2500
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        } while (System.currentTimeMillis() < end)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("宮崎牛 ロース 500g", "柔らかい", "家族で食べました。")))
        assertFalse(shown.toString(), "肉厚で甘い" in shown)
    }
}
