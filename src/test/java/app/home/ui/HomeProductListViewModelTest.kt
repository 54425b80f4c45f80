package app.home.ui

import android.os.Looper
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.home.HomeTab
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub

/**
 * A single-list home tab from the API stand-in's home/index loads its products through the app's
 * component: HomeProductListViewModel asks TrackingService, the result is dispatched, the store's
 * home tab binder keeps the tab's paging, and the view model's paging shows the products.
 */
@RunWith(AppTestRunner::class)
class HomeProductListViewModelTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private class Tab(override val tabId: Int, override val name: String, override val listParam: String) : HomeTab.SingleList() {
        override val iconKind: Int? = null
    }

    @Test
    fun singleListTabShowsItsProducts() {
        val component = (RuntimeEnvironment.getApplication() as TelreliaApplication).appComponent as DaggerTelreliaAppComponent
        // The tab as home/index lists it (read as JSON: its special-date times need ThreeTen's zone data).
        val home = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${ApiServerStub.PORT}/home/index")
            .post(FormBody.Builder().add("year", "2024").build()).build()).execute().body!!.string()
        val item = JSONObject(home).getJSONObject("result").getJSONObject("tabs").getJSONArray("tabs_list").getJSONObject(0)
        val viewModel = HomeProductListViewModel(component.trackingService(), component.appStore())
        viewModel.tabRelay.accept(Pair(Tab(item.getInt("tab_id"), item.getString("name"), item.getJSONObject("list_param").toString()), null))
        assertEquals(true, viewModel.loadingRelay.value)

        viewModel.loadFirstPage()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.pagingRelay.value!!.toNullable() != null) break
            Thread.sleep(50)
        }
        val paging = viewModel.pagingRelay.value!!.toNullable()!!
        assertEquals(listOf(104L, 102L, 101L, 103L, 105L, 107L, 106L), paging.itemsList.flatten().map { it.productId })
        assertEquals(false, viewModel.loadingRelay.value)
    }
}
