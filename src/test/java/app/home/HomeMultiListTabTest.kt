package app.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The multi-list home tab from home/index (the stand-in's category tab): its default child tab's
 * products show in the standard rows; the layout popup switches them to the grid and then to the
 * list rows, and the choice is kept for the tab.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeMultiListTabTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun firstRow(list: RecyclerView): View {
        list.scrollToPosition(0)
        settleUntil { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun pickLayout(page: app.ui.home.HomeFragment, list: RecyclerView, button: Int) {
        page.requireView().findViewById<View>(R.id.home_tab_layout_button)!!.performClick()
        // the popup's buttons get their listeners on its first binding pass
        shadowOf(Looper.getMainLooper()).idle()
        page.popupWindow!!.contentView.findViewById<View>(button)!!.performClick()
        settleUntil { page.popupWindow?.isShowing == false && page.adapter.itemCount > 0 && !list.isComputingLayout }
    }

    @Test
    fun categoryTabSwitchesBetweenLayouts() {
        Preference.setHomeTabIdToLastSelectedProductListLayoutTypeMap(emptyMap())
        val component = (RuntimeEnvironment.getApplication() as TelreliaApplication).appComponent as DaggerTelreliaAppComponent
        val tab = component.homeRepository().fetchHome("2024").blockingGet().tabsList!!.single { it is HomeTab.MultiList }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val page = app.ui.home.HomeFragment().apply { arguments = Bundle().apply { putSerializable("homeTab", tab) } }
        host.show(page)
        page.userVisibleHint = true
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_refresh)!!
        settleUntil { page.adapter.itemCount >= 3 }

        // the default child tab: seafood, newest first, in the standard rows
        assertEquals("魚介・海産物", page.requireView().findViewById<TextView>(R.id.home_tab_title)!!.text.toString())
        assertEquals("ずわいがに 1.2kg", firstRow(list).findViewById<TextView>(R.id.product_list_item_name)!!.text.toString())

        pickLayout(page, list, R.id.layout_type_grid)
        assertEquals(ProductListLayoutType.GRID, page.adapter.layoutType)
        val grid = firstRow(list)
        assertNull(grid.findViewById<View>(R.id.product_list_item_name))
        assertEquals("20,000", grid.findViewById<TextView>(R.id.product_list_item_price)!!.text.toString())
        assertEquals(ProductListLayoutType.GRID, Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap()[tab.tabId])

        pickLayout(page, list, R.id.layout_type_list)
        val row = firstRow(list)
        assertNotNull(row.findViewById<View>(R.id.product_list_item_row))
        assertEquals("ずわいがに 1.2kg", row.findViewById<TextView>(R.id.product_list_item_name)!!.text.toString())
        assertEquals(ProductListLayoutType.LIST, Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap()[tab.tabId])
    }
}
