package jp.telrelia.app.ui.notification

import jp.telrelia.app.standInToken
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * Notices: the list pages news/list (20 a page) as it is scrolled down, and a tapped notice is
 * opens in the web screen.
 */
@RunWith(AppTestRunner::class)
class NotificationListTest {
    private lateinit var token: String

    @Before
    fun logIn() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
        Preference.isAgreedTerms = true
    }

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun pagesDownAndOpensANotice() {
        val controller = Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.binding.recyclerView
        until { activity.newsItems.size == 20 }
        layOut(list)

        // at the list's end its adapter asks for more (NotificationScrollListener): the next page joins
        (list.adapter as NotificationListAdapter).newsListItemListener.onMoreRequested()
        until { activity.newsItems.size == 25 }

        list.scrollToPosition(0)
        layOut(list)
        val first = activity.newsItems.first()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(first.url, opened.getStringExtra("EXTRA_NEW_INTENT_URL"))
        controller.pause().stop().destroy()
        // the process lifecycle sends its stop after a delay: let it, so later tests start in the background
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }
}
