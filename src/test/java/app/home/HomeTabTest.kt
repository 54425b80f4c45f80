package app.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.login.LoginActivity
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
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * A single-list home tab (the stand-in's ranking tab) as the home pager shows it: its products come
 * from v3/product/list in the standard rows with their ranks; a row opens the product's page and,
 * without login, the favourite button opens the login screen.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private class Tab(override val tabId: Int, override val name: String, override val listParam: String) : HomeTab.SingleList() {
        override val iconKind: Int? = null
    }

    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun rankingTabShowsProductsAndOpensThem() {
        Preference.appToken = null
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val page = app.home2.HomeFragment().apply {
            arguments = Bundle().apply { putSerializable("homeTab", Tab(2, "ランキング", "{\"sort\":\"rev_cnt\"}")) }
        }
        host.show(page)
        // the home pager marks the page on show as visible
        page.userVisibleHint = true
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_refresh)!!
        settleUntil { page.adapter.itemCount >= 7 }
        list.scrollToPosition(0)
        settleUntil { list.findViewHolderForAdapterPosition(0) != null }

        // most reviewed first, ranked from 1
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("都城産 豚肉 切り落とし 4kg", first.findViewById<TextView>(R.id.product_list_item_name)!!.text.toString())
        assertEquals("1", first.findViewById<TextView>(R.id.product_list_item_rank)!!.text.toString())

        first.findViewById<View>(R.id.product_list_item_content)!!.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)

        first.findViewById<View>(R.id.product_list_item_favorite)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(page.adapter.favoriteIdSource.value!!.isEmpty())
    }
}
