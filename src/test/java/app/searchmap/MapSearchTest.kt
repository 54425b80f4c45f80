package app.searchmap

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.dialog.ChoiceSheet
import app.search.SearchWalk
import app.search.ui.SearchResultFragment
import app.shopdetail.ShopDetailBottomSheetFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.util.Preference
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
 * The map search from the main screen's keyword screen: the prefectures with gifts, zoomed in the municipalities
 * (the map stand-in shows where its camera looks and the markers in sight);
 * a municipality's marker offers its detail sheet and its gifts, which open over the map with its chip; a keyword
 * over the map leaves the areas that have its gifts.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class MapSearchTest {
    @Before fun start() { ApiServerStub.start(); Preference.isAgreedTerms = true }
    @After fun stop() = ApiServerStub.stop()

    private fun openMap(): Pair<SearchWalk, SearchMapFragment> {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        walk.back()
        walk.tap(id = R.id.search_map_button)
        settleMainLooper(1000)
        // the map screen (its map, a fragment of its own, is the top one)
        return walk to walk.top().parentFragment as SearchMapFragment
    }

    /** The map's marker rows (the map stand-in draws each marker as a row showing where it stands). */
    private fun SearchWalk.markers() = texts().filter { it.matches(Regex("-?[0-9.]+, -?[0-9.]+")) }

    @Test
    fun municipalityShowsItsDetailAndItsGiftsOverTheMap() {
        val (walk, map) = openMap()
        walk.tap("+")
        walk.tap("44.35, 143.35")
        val sheet = { map.childFragmentManager.fragments.filterIsInstance<ChoiceSheet>().last().dialog!!.window!!.decorView }
        walk.tap(walk.main.getString(R.string.search_map_show_municipality), root = sheet())
        val detail = map.childFragmentManager.fragments.filterIsInstance<ShopDetailBottomSheetFragment>().last()
        assertEquals("北海道紋別市", detail.binding.titleView.text.toString())
        detail.dismiss()
        settleMainLooper(300)

        walk.tap("44.35, 143.35")
        walk.tap(walk.main.getString(R.string.search_map_show_results), root = sheet())
        settleMainLooper(1000)
        assertTrue(walk.top() is SearchResultFragment && walk.drawnOnTop())
        assertEquals(listOf("北海道紋別市"), walk.chips())
        assertEquals(listOf("ずわいがに 1.2kg", "北海道産ホタテ貝柱 1kg", "訳あり ずわいがに ポーション"), walk.results())
    }

    @Test
    fun prefectureMarkerZoomsTheMapIntoItAndMinusShowsThePrefecturesAgain() {
        val (walk, _) = openMap()
        fun camera() = walk.texts().single { it.startsWith("camera ") }
        val prefectures = listOf("43.06, 141.35", "38.24, 140.36", "34.98, 138.38", "31.91, 131.42")
        val municipalities = listOf("44.35, 143.35", "38.38, 140.28", "31.72, 131.06", "34.87, 138.32")
        assertEquals(prefectures, walk.markers())
        // 北海道's marker zooms into it: its municipality (紋別) and the others in sight, no prefecture
        walk.tap("43.06, 141.35")
        assertEquals("camera 43.06, 141.35 zoom 5.5", camera())
        assertTrue("44.35, 143.35" in walk.markers() && municipalities.containsAll(walk.markers()))
        walk.tap("-")
        assertEquals(prefectures, walk.markers())
    }

    @Test
    fun keywordOverTheMapNarrowsItsAreas() {
        val (walk, map) = openMap()
        val keywordScreen = map.parentFragment!!.requireView()
        walk.tap(id = androidx.appcompat.R.id.search_button, root = keywordScreen)
        val box = keywordScreen.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!
        box.setText("さくらんぼ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleMainLooper(1500)
        // 山形県 alone has さくらんぼ; the map stays on top
        assertEquals(listOf("38.24, 140.36"), walk.markers())
        assertTrue(walk.top().parentFragment === map)
    }
}
