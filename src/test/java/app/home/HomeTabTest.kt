package app.home

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productlist.ProductListItem
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The home tab's pages from home/index, as the main screen shows them: the ranking from its first
 * product, a product's heart (login first; on and off), the category tab's child
 * categories and layouts, and the feature page with its product links.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
class HomeTabTest {
    @Before fun start() {
        ApiServerStub.start()
        // each test from the tabs' first child category and layout
        Preference.homeTabIdToLastSelectedChildTabIdString = "{}"
        Preference.homeTabIdToLastSelectedProductListLayoutTypeString = "{}"
    }
    @After fun stop() { Preference.appToken = null; ApiServerStub.stop() }

    /** The product list of the home page on screen. */
    private fun shownList(main: MainActivity): RecyclerView =
        views(main.home.binding.pager).filterIsInstance<RecyclerView>().single { it.id == R.id.swipe_refresh && it.getGlobalVisibleRect(Rect()) }

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun name(row: View) = row.findViewById<TextView>(R.id.product_list_item_name)!!.text.toString()

    private fun page(main: MainActivity, tab: String) {
        tapText(main.home.binding.loopTabs, tab)
        settleDrawing(main, 1500)
    }

    /** The ranking opens at rank 1, most reviewed first, and ends with its last product (one page: no loading row). */
    @Test
    fun rankingOpensAtItsFirstProduct() {
        val main = openMain(signedIn = false).get()
        val list = shownList(main)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("都城産 豚肉 切り落とし 4kg", name(row(list, 0)))
        assertEquals("1", row(list, 0).findViewById<TextView>(R.id.product_list_item_rank)!!.text.toString())
        val adapter = list.adapter as app.productlist.ProductListAdapter
        assertEquals(7, adapter.itemCount)
        assertTrue(adapter.getItems2().all { it is ProductListItem.ProductItem })
    }

    /** Signed out, a product's heart opens the login screen and favours nothing. */
    @Test
    fun heartSignedOutOpensTheLoginScreen() {
        val main = openMain(signedIn = false).get()
        val heart = row(shownList(main), 0).findViewById<ImageView>(R.id.product_list_item_favorite)!!
        heart.performClick()
        settleMainLooper(1000)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals((ContextCompat.getDrawable(main, R.drawable.ic_favorite_off) as GradientDrawable).color!!.defaultColor, (heart.drawable as GradientDrawable).color!!.defaultColor)
    }

    /** Signed in, a heart favours its product (favorite/add: the heart on) and a second tap takes it off (favorite/delete). */
    @Test
    fun heartTurnsTheFavouriteOnAndOff() {
        val main = openMain(signedIn = true).get()
        val heart = row(shownList(main), 0).findViewById<ImageView>(R.id.product_list_item_favorite)!!
        fun on() = (heart.drawable as GradientDrawable).color!!.defaultColor ==
            (ContextCompat.getDrawable(main, R.drawable.ic_favorite_on) as GradientDrawable).color!!.defaultColor
        fun favourites() = (((ApiServerStub.answer("v2/favorite/list", ApiServerStub.Call(emptyMap(), Preference.appToken))
            .body["result"] as Map<*, *>)["detail"] as Map<*, *>)["list"] as List<*>).map { (it as Map<*, *>)["product_id"] }
        val before = favourites()
        heart.performClick()
        settleMainLooper(1000)
        assertTrue(on())
        assertEquals(1, (favourites() - before.toSet()).size)
        heart.performClick()
        settleMainLooper(1000)
        assertTrue(!on())
        assertEquals(before, favourites())
    }

    /** The category tab's title opens its child categories; one picked lists its products. */
    @Test
    fun categoryTitleOpensTheChildCategories() {
        val main = openMain(signedIn = false).get()
        page(main, "カテゴリ")
        val title = views(main.home.binding.pager).single { it.id == R.id.home_tab_title && it.getGlobalVisibleRect(Rect()) } as TextView
        assertEquals("魚介・海産物", title.text.toString())
        title.performClick()
        settleMainLooper(300)
        val children = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { views(it) }.filterIsInstance<ListView>().single()
        val meat = (0 until children.adapter.count).first { children.adapter.getItem(it) == "肉" }
        children.performItemClick(children.getChildAt(meat), meat, children.adapter.getItemId(meat))
        settleMainLooper(1500)
        assertEquals("肉", title.text.toString())
        assertEquals(listOf("宮崎牛 ロース 500g", "都城産 豚肉 切り落とし 4kg"),
            (shownList(main).adapter as app.productlist.ProductListAdapter).getItems2().map { (it as ProductListItem.ProductItem).product.name })
    }

    /** The category tab's layout menu switches its products to the grid and the list rows, and the choice is kept for the tab. */
    @Test
    fun layoutMenuSwitchesTheRows() {
        val main = openMain(signedIn = false).get()
        page(main, "カテゴリ")
        fun pick(button: Int) {
            views(main.home.binding.pager).single { it.id == R.id.home_tab_layout_button && it.getGlobalVisibleRect(Rect()) }.performClick()
            settleMainLooper(300)
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(button)!!.performClick()
            settleMainLooper(1000)
        }
        pick(R.id.layout_type_grid)
        val grid = row(shownList(main), 0)
        assertNull(grid.findViewById<View>(R.id.product_list_item_name))
        assertEquals("20,000", grid.findViewById<TextView>(R.id.product_list_item_price)!!.text.toString())
        pick(R.id.layout_type_list)
        assertNotNull(row(shownList(main), 0).findViewById<View>(R.id.product_list_item_row))
        assertEquals(jp.telrelia.app.model.product.ProductListLayoutType.LIST, Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap()[3])
    }

    /**
     * The feature tab shows its web page (home/index's list_url); a product link on it opens the product's page (a home
     * tab's page only: elsewhere it loads in place, WebViewActivityTest), a login link the login screen with its return
     * page (its app_back_params), and a link under the page's own address loads in place.
     */
    @Test
    fun featureTabShowsItsPageAndFollowsItsLinks() {
        val main = openMain(signedIn = false).get()
        page(main, "特集")
        // the page on screen (its web view stays behind its progress until the page has loaded)
        val frame = views(main.home.binding.pager).single { it.id == R.id.main_frame && it.getGlobalVisibleRect(Rect()) }
        val web = views(frame).filterIsInstance<android.webkit.WebView>().single { shadowOf(it).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/special/feature.html", shadowOf(web).lastLoadedUrl)
        val link = "http://127.0.0.1:${ApiServerStub.PORT}/product/detail?product_id=5"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(link, (opened.getSerializableExtra("webViewType") as jp.telrelia.app.ui.webview.WebViewTarget).url)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:${ApiServerStub.PORT}/login?app_back_url=/mypage/&app_back_params[order][id]=7&other=1"))
        assertEquals("/mypage/?order[id]=7", shadowOf(main).nextStartedActivity.getStringExtra(LoginActivity.EXTRA_APP_BACK_URL))
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:${ApiServerStub.PORT}/special/feature.html?page=2"))
    }
}
