package app.home

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * Signed in, a home tab's favourite button adds the product to the favourites (favorite/add), its
 * star turns on, and a second tap takes it off again (favorite/delete), through the page's Hilt
 * favourite store. The stand-in's favourites are restored afterwards.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFavoriteTest {
    private lateinit var token: String

    @Before fun start() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
    }

    private var added: List<Long> = emptyList()

    @After fun stop() {
        added.forEach { ApiServerStub.answer("favorite/delete", ApiServerStub.Call(mapOf("product_id" to "$it"), token)) }
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private class Tab(override val tabId: Int, override val name: String, override val listParam: String) : HomeTab.SingleList() {
        override val iconKind: Int? = null
    }

    private fun settle(ms: Long = 1000) = settleMainLooper(ms)

    @Suppress("UNCHECKED_CAST")
    private fun favorites(): List<Long> {
        val result = ApiServerStub.answer("v2/favorite/list", ApiServerStub.Call(emptyMap(), token)).body["result"] as Map<String, Any?>
        return ((result["detail"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>).map { (it["product_id"] as Number).toLong() }
    }

    @Test
    fun favouriteButtonAddsAndRemovesTheProduct() {
        val before = favorites()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val page = app.home2.HomeFragment().apply {
            arguments = Bundle().apply { putSerializable("homeTab", Tab(2, "ランキング", "{\"sort\":\"rev_cnt\"}")) }
        }
        host.show(page)
        page.userVisibleHint = true
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_refresh)!!
        settle()
        list.scrollToPosition(0)
        settle(200)
        val favourite = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.product_list_item_favorite)!!

        favourite.performClick()
        settle()
        added = favorites() - before.toSet()
        assertEquals(1, added.size)
        assertEquals(true, page.adapter.favoriteIdSource.value?.contains(added.single()))

        favourite.performClick()
        settle()
        assertEquals(before, favorites())
        assertEquals(false, page.adapter.favoriteIdSource.value?.contains(added.single()))
    }
}
