package app.searchmap

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks6.SearchFragment
import app.dialog.ChoiceSheet
import app.dialog.ResultCallback
import app.search.list.SearchResultItem
import app.search.ui.SearchResultFragment
import app.shopdetail.ShopDetailBottomSheetFragment
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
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

/** A main screen's part as the map search needs it: the screens it opens go over the page (MainActivity.onSelected). */
class MapSearchHost : FragmentActivity(), GeneratedComponentManager<Any>, ResultCallback {
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    override fun onSelected(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(CONTAINER, fragment).addToBackStack(null).commit()
    }

    override fun onCancelled() {
        supportFragmentManager.popBackStack()
    }

    companion object {
        const val CONTAINER = 0x7e000002
    }
}

/**
 * The map search as a user walks it from the keyword screen: the map shows the prefectures that have gifts,
 * its help opens and closes, zooming in shows the municipalities, and a municipality's marker offers its gifts
 * (the results for that municipality) and its detail sheet.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MapSearchTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private lateinit var host: MapSearchHost

    private fun settleUntil(done: () -> Boolean): Boolean {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        return done()
    }

    private fun textViews(root: View): List<TextView> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The map's marker rows (the stand-in draws each marker as a row showing where it stands). */
    private fun SearchMapFragment.markers() =
        textViews(requireView()).map { it.text.toString() }.filter { it.matches(Regex("-?[0-9.]+, -?[0-9.]+")) }

    private fun Fragment.tap(text: String, root: View = requireView()) {
        check(settleUntil { textViews(root).any { it.text.toString() == text } }) { "no $text in ${textViews(root).map { it.text }}" }
        textViews(root).first { it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openMap(): Pair<SearchFragment, SearchMapFragment> {
        host = Robolectric.buildActivity(MapSearchHost::class.java).setup().get()
        val search = SearchFragment()
        host.supportFragmentManager.beginTransaction().replace(MapSearchHost.CONTAINER, search).commitNow()
        search.binding.mapButton.performClick()
        check(settleUntil { search.childFragmentManager.fragments.lastOrNull() is SearchMapFragment })
        val map = search.childFragmentManager.fragments.last() as SearchMapFragment
        // the prefectures that have gifts (the map opens at the prefectures' zoom)
        check(settleUntil { map.markers().size == 4 }) { "markers ${map.markers()}" }
        return search to map
    }

    @Test
    fun pickedMunicipalityShowsItsGiftsAndItsDetail() {
        val (_, map) = openMap()
        // zoom in: the municipalities
        map.tap("+")
        val renderer = map.clusterManager.renderer as DefaultClusterRenderer<SearchConditionItemByAreaInterface>
        assertTrue(settleUntil {
            map.viewModel.zoomLiveData.value == 5.5f && map.markers().size == 4 &&
                map.viewModel.visibleItems.value!!.all { it.children.isNullOrEmpty() && renderer.getMarker(it) != null }
        })

        // the detail sheet of 北海道紋別市
        map.tap("44.35, 143.35")
        check(settleUntil { map.childFragmentManager.fragments.any { it is ChoiceSheet && it.dialog?.isShowing == true } })
        var sheet = map.childFragmentManager.fragments.filterIsInstance<ChoiceSheet>().last()
        assertEquals("北海道紋別市", sheet.title)
        sheet.tap(map.getString(R.string.search_map_show_municipality), sheet.dialog!!.window!!.decorView)
        check(settleUntil { map.childFragmentManager.fragments.any { it is ShopDetailBottomSheetFragment } })
        val detail = map.childFragmentManager.fragments.filterIsInstance<ShopDetailBottomSheetFragment>().last()
        assertTrue(settleUntil { detail.binding.titleView.text.toString() == "北海道紋別市" })
        // its picture, its name under it and its introduction (municipality/detail)
        assertEquals("北海道紋別市", detail.binding.messageView.text.toString())
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/img/shop1.png", detail.binding.url)
        assertTrue(detail.binding.loading && !detail.binding.error)
        detail.dismiss()

        // its gifts
        map.tap("44.35, 143.35")
        check(settleUntil { map.childFragmentManager.fragments.filterIsInstance<ChoiceSheet>().any { it !== sheet && it.dialog?.isShowing == true } })
        sheet = map.childFragmentManager.fragments.filterIsInstance<ChoiceSheet>().last()
        sheet.tap(map.getString(R.string.search_map_show_results), sheet.dialog!!.window!!.decorView)
        check(settleUntil { (host.supportFragmentManager.fragments.lastOrNull() as? SearchResultFragment)?.viewModel?.searchedState?.value == false })
        val results = host.supportFragmentManager.fragments.last() as SearchResultFragment
        assertEquals(listOf("1"), results.searchCondition.shopId.map { it!!.conditionId })
        val ids = results.recyclerViewAdapter.items.filterIsInstance<SearchResultItem.SearchResultProductViewItem>().map { it.productId }
        assertEquals(ApiServerStub.products.filter { it.shopId == "1" }.map { it.id }.toSet(), ids.toSet())
    }

    @Test
    fun keywordSubmittedOverTheMapNarrowsItsAreas() {
        val (search, map) = openMap()
        val box = search.binding.searchBar.searchView
        box.setQuery("さくらんぼ", false)
        box.findViewById<TextView>(R.id.search_src_text)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // the map searches its areas again (山形県 alone has さくらんぼ); no result screen opens over it
        assertTrue(settleUntil { map.markers() == listOf("38.38, 140.28") })
        assertEquals("さくらんぼ", map.viewModel.keyword)
        assertTrue(search.childFragmentManager.fragments.last() is SearchMapFragment)
    }

    @Test
    fun helpOpensOverTheMapAndClosesOnATap() {
        val (_, map) = openMap()
        map.binding.iconView.performClick()
        check(settleUntil { map.childFragmentManager.fragments.any { it is SearchMapHelpDialog } })
        val help = map.childFragmentManager.fragments.filterIsInstance<SearchMapHelpDialog>().last()
        assertTrue(help.dialog!!.isShowing)
        help.dialog!!.findViewById<View>(R.id.maps_help_image)!!.performClick()
        assertTrue(settleUntil { help.dialog?.isShowing != true })
    }
}
