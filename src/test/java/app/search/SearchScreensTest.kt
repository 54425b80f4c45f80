package app.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.AreaChooserFragment
import app.callbacks6.ChooseCategoryFragment
import app.callbacks6.NarrowedDonationFragment
import app.callbacks6.NarrowedPaymentFragment
import app.search.ui.SearchResultFragment
import io.reactivex.plugins.RxJavaPlugins
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.common.DeepLinkReceiverActivity
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The main screen's search as the user walks it: a search link from outside (a mail's, a browser's) brings the
 * running app's main screen with its keyword screen under the link's results; the user taps, types and goes back.
 */
class SearchWalk {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main: MainActivity = controller.get()

    init { settleMainLooper(1500) }

    /** The link opened from outside: the receiver hands it to the main screen (already running). */
    fun open(link: String) = deliver(shadowOf(Robolectric.buildActivity(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()).nextStartedActivity)

    /** An intent to the running main screen (it is the top of its task, so it takes it as a new intent). */
    fun deliver(intent: Intent) {
        controller.newIntent(intent)
        settleMainLooper(1500)
    }

    /** The screen on top of the home tab: the last screen over home, or the last of its own stack. */
    fun top(): Fragment {
        fun last(fm: FragmentManager): Fragment? = fm.fragments.lastOrNull { it.isVisible }?.let { last(it.childFragmentManager) ?: it }
        return last(main.getHomeFragment()!!.childFragmentManager)!!
    }

    /** Whether the top screen is drawn over the others in the container they share (the last one drawn). */
    fun drawnOnTop(): Boolean {
        var v = top().requireView()
        while ((v.parent as View).id != R.id.search_table_wrap) v = v.parent as View
        val container = v.parent as ViewGroup
        return container.getChildAt(container.childCount - 1) === v
    }

    /** What the top screen shows (the dialogs over it are windows of their own). */
    fun shown(): List<View> = views(top().requireView()).filter { it.isShown }
    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }
    fun chips(): List<String> = shown().filter { it.id == R.id.search_tag_text }.map { (it as TextView).text.toString() }
    fun results(): List<String> = shown().filter { it.id == R.id.search_result_product_name }.map { (it as TextView).text.toString() }

    /** A finger on the last view showing [text] (or the [nth] with the id [id]): the clickable view it belongs to, or its list's row. */
    fun tap(text: String? = null, id: Int = 0, root: View = top().requireView(), nth: Int? = null) {
        val found = views(root).filter { it.isShown && if (text != null) (it as? TextView)?.text?.toString() == text else it.id == id }
        var v: View = if (nth != null) found[nth] else found.last()
        while (!v.isClickable && (v.parent as? View)?.let { it !is AdapterView<*> } == true) v = v.parent as View
        val list = v.parent as? AdapterView<*>
        if (!v.isClickable && list != null) list.performItemClick(v, list.getPositionForView(v), 0) else v.performClick()
        settleMainLooper(800)
    }

    /** The top screen's search box: the user types [text] and presses the keyboard's search key. */
    fun search(text: String) {
        if (shown().any { it.id == androidx.appcompat.R.id.search_button }) tap(id = androidx.appcompat.R.id.search_button)
        val box = shown().filterIsInstance<EditText>().last { it.id == androidx.appcompat.R.id.search_src_text }
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleMainLooper(1000)
    }

    fun back() { main.onBackPressed(); settleMainLooper(500) }
}

/**
 * The keyword search and its refine screens, from the main screen: the results come on top of the screen they open
 * from, their count and chips show the search, each refine screen narrows it, the sort orders it; every gift pages;
 * a municipality's name brings its notice and goes to the history.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class SearchScreensTest {
    @Before fun start() { ApiServerStub.start(); Preference.isAgreedTerms = true }
    @After fun stop() { Preference.appToken = null; ApiServerStub.stop() }

    @Test
    fun keywordRefinedByCategoryAndPriceThenSortedByPrice() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        walk.back()
        walk.search("ずわいがに")
        assertTrue(walk.top() is SearchResultFragment && walk.drawnOnTop())
        assertEquals(listOf("2件"), walk.texts().filter { it.endsWith("件") })
        walk.tap(id = R.id.filter_button)
        walk.tap("カテゴリ")
        walk.tap("魚介・海産物（2）")
        walk.tap("カニ（2）")
        walk.tap(id = R.id.filter_button)
        walk.tap("寄付金額")
        walk.tap("10,001円〜30,000円（2）")
        assertEquals(listOf("ずわいがに", "カニ", "10,001円〜30,000円"), walk.chips())

        walk.tap(id = R.id.sort_button)
        val sort = ShadowDialog.getLatestDialog().window!!.decorView
        walk.tap("価格が安い順", root = sort)
        walk.tap("完了", root = sort)
        assertEquals(listOf("訳あり ずわいがに ポーション", "ずわいがに 1.2kg"), walk.results())
        // the result's own back button: a refine step open, it goes back a step; else it leaves the search
        val result = walk.top().requireView()
        walk.tap(id = R.id.filter_button)
        walk.tap(id = R.id.result_back_button, root = result)
        assertTrue(walk.top() is SearchResultFragment)
        walk.tap(id = R.id.result_back_button)
        assertTrue(walk.top() is app.callbacks6.SearchFragment)
    }

    @Test
    fun aChipRemovedLeavesTheKeywordScreenUnderItsResults() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        walk.back()
        walk.search("ずわいがに")
        walk.tap(id = R.id.search_tag_remove)
        assertEquals(emptyList<String>(), walk.chips())
        // its condition off, the search is widened to every gift
        assertEquals(listOf("${ApiServerStub.products.size}件"), walk.texts().filter { it.endsWith("件") })
        walk.back()
        assertTrue(walk.top() is app.callbacks6.SearchFragment)
    }

    @Test
    fun everyGiftPagesAndAMunicipalityHasItsNoticeAndHistory() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        // four a page; the second joins as the list lays out short of the screen
        val list = (walk.top() as SearchResultFragment).recyclerViewAdapter
        assertEquals(ApiServerStub.products.size + 1, list.itemCount)
        walk.back()
        walk.search("紋別")
        // the notice (its title, the municipality's link), its divider, the three gifts
        val texts = walk.texts()
        assertEquals(listOf("紋別", "自治体", "北海道紋別市"), texts.subList(texts.indexOf("紋別"), texts.indexOf("紋別") + 3))
        assertTrue(walk.shown().any { it.id == R.id.spacer })
        assertEquals(3, walk.results().size)
        walk.back()
        fun history() = walk.shown().filter { it.id == R.id.history_recycler_view }.flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        // newest first (the history outlives the screens, as it is stored)
        assertEquals("紋別", history().first())
        walk.tap(id = R.id.search_condition_icon, nth = 0)
        assertTrue("紋別" !in history())
        // it stays removed when the next search saves its own; one back from its results (its words' suggestions come
        // meanwhile) returns to the keyword screen
        walk.search("ずわいがに")
        settleMainLooper(1000)
        walk.back()
        assertTrue(walk.top() is app.callbacks6.SearchFragment)
        assertEquals(listOf("ずわいがに"), history().filter { it == "ずわいがに" || it == "紋別" })
    }

    @Test
    fun resultBoxSearchesAsTypedAndItsBackButtonGoesBack() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=ずわいがに&cat=11")
        walk.tap(id = androidx.appcompat.R.id.search_button)
        walk.shown().filterIsInstance<EditText>().last().setText("ホタテ")
        settleMainLooper(1000)
        // the category stays: no ホタテ crab, so the no-gift row, and ホタテ's feature cell that opens its page
        assertEquals(listOf("ホタテ", "カニ"), walk.chips())
        assertTrue(walk.texts().containsAll(listOf(walk.main.getString(R.string.search_result_no_item), "ホタテ特集")))
        assertTrue(walk.drawnOnTop())
        walk.tap("ホタテ特集")
        val page = shadowOf(walk.main).nextStartedActivity.getSerializableExtra("webViewType") as jp.telrelia.app.ui.webview.WebViewTarget
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/feature.html?category_id=12", page.url)
        walk.tap(id = R.id.result_back_button)
        assertTrue(walk.top() is app.callbacks6.SearchFragment)
    }

    @Test
    fun typedWordsBringSuggestionsAndOneOpensItsGifts() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        walk.back()
        walk.tap(id = androidx.appcompat.R.id.search_button)
        val box = walk.shown().filterIsInstance<EditText>().last()
        // an error no subscriber of the store handles goes to RxJava's handler (on a phone, the app's end)
        val fallen = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { fallen += it }
        box.setText("さ")
        box.setText("さく")
        settleMainLooper(1500)
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), fallen)
        // the typed words' suggestions show on the keyword screen
        assertTrue(walk.top() is app.callbacks6.SearchFragment)
        walk.tap("さくらんぼ 佐藤錦 500g")
        settleMainLooper(1000)
        // a chip a word
        assertEquals(listOf("さくらんぼ", "佐藤錦", "500g"), walk.chips())
        assertEquals(listOf("さくらんぼ 佐藤錦 500g"), walk.results())
        // back on the keyword screen (its suggestions closed), the history row reads the words as typed and finds the gift again
        walk.back()
        walk.back()
        walk.tap("さくらんぼ 佐藤錦 500g", root = walk.shown().first { it.id == R.id.history_recycler_view })
        assertEquals(listOf("さくらんぼ 佐藤錦 500g"), walk.results())
    }

    /** A search link's screens over home, the last one left cancelled (as a new search from it does): home is reset. */
    @Test
    fun aSearchLinksLastScreenCancelledResetsHome() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=ずわいがに")
        walk.back()
        val resets = walk.main.viewModel.homeReturnEvent.test()
        walk.main.onCancelled()
        resets.assertValueCount(1)
    }

    @Test
    fun deliveryMonthTickedAndRegularServiceAndOnestopSearch() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=ずわいがに")
        walk.tap(id = R.id.filter_button)
        walk.tap("配送時期")
        walk.tap("配送日指定可（1）")
        val confirm = walk.shown().first { it.id == R.id.search_condition_decide }.parent as View
        assertEquals(false, confirm.isEnabled)
        // the crab ships this month (the stand-in counts its months from today)
        val monthName = "${org.threeten.bp.YearMonth.now().monthValue}月"
        walk.tap("$monthName（1）")
        // one box ticked (the months are listed from this month on; the search's chips name the month)
        assertEquals(1, walk.shown().filterIsInstance<CheckBox>().count { it.isChecked })
        assertEquals(true, confirm.isEnabled)
        walk.tap("この条件で検索")
        assertEquals(listOf("ずわいがに", "配送日指定可", monthName), walk.chips())
        // a result opens its product's page, for the searched month
        val month = (walk.top() as SearchResultFragment).viewModel.lastCondition!!.shippingMonthId.single().conditionId
        walk.tap("ずわいがに 1.2kg")
        val page = shadowOf(walk.main).nextStartedActivity.getSerializableExtra("webViewType") as WebViewTarget
        assertTrue(page.url, page.url.startsWith("http://127.0.0.1:${ApiServerStub.PORT}/product/detail?product_id=101&") &&
            page.url.endsWith("&shipping_month_search=$month"))
        walk.tap(id = R.id.filter_button)
        walk.tap("ワンストップ特例")
        walk.tap(id = R.id.filter_button)
        walk.tap("定期便")
        // the stand-in names an id it knows: the condition went out as id "1" with its label
        assertEquals(listOf("ずわいがに", "ワンストップ特例対象", "配送日指定可", monthName, "定期便"), walk.chips())
        assertEquals(listOf("0件"), walk.texts().filter { it.endsWith("件") })
    }

    @Test
    fun theFavouritesHintRowSearchesOverOneKeywordScreenWhoseBackLeavesForTheMainScreen() {
        Preference.appToken = standInToken()
        val walk = SearchWalk()
        // the main screen's star (on show) opens the favourites, whose hint row's tap goes back to the main screen
        fun hintRow() {
            generateSequence { shadowOf(walk.main.application).nextStartedActivity }.count()
            views(walk.main.binding.includeBar.root).single { it.id == R.id.toolbarFavorite && it.isShown }.performClick()
            val favorites = Robolectric.buildActivity(FavoriteListActivity::class.java, shadowOf(walk.main.application).nextStartedActivity).setup().get()
            tapText(favorites.window.decorView, favorites.getString(R.string.favorite_hint))
            walk.deliver(shadowOf(favorites).nextStartedActivity)
        }
        fun screens() = walk.main.getHomeFragment()!!.childFragmentManager.fragments.map { it.javaClass }
            .filter { it == app.callbacks6.SearchFragment::class.java || it == SearchResultFragment::class.java }
        hintRow()
        walk.back()
        // the same again from the keyword screen left over home (the star shows on another tab): one keyword screen under the results
        tapText(walk.main.binding.bottomNavigation, "レビュー")
        hintRow()
        assertEquals(listOf(app.callbacks6.SearchFragment::class.java, SearchResultFragment::class.java), screens())
        walk.back()
        assertTrue(walk.top() is app.callbacks6.SearchFragment && !walk.main.binding.includeBar.root.isShown)
        walk.back()
        assertTrue(screens().isEmpty() && walk.main.binding.includeBar.root.isShown)
    }

    @Test
    fun keywordScreenCategoryButtonsOpenTheirRefineScreensAndItsResetClearsTheHistory() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        walk.back()
        val opened = listOf("カテゴリ", "寄付金額", "支払い方法", "地域").map { walk.tap(it); walk.top().javaClass.also { walk.back() } }
        assertEquals(listOf(ChooseCategoryFragment::class.java, NarrowedDonationFragment::class.java,
            NarrowedPaymentFragment::class.java, AreaChooserFragment::class.java), opened)
        // a refine screen is opaque over the history
        walk.tap("カテゴリ")
        assertEquals(android.graphics.PixelFormat.OPAQUE, walk.top().requireView().background?.opacity)
        walk.back()
        // the stored history (kept from earlier tests too) has the search: the reset link shows, not the info text
        walk.search("紋別")
        walk.back()
        val info = walk.main.getString(R.string.search_history_info)
        val reset = walk.main.getString(R.string.search_history_reset)
        assertTrue(reset in walk.texts() && info !in walk.texts())
        // the reset asks first; its 削除 clears the stored history
        walk.tap(reset)
        walk.tap("削除", root = ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(info in walk.texts() && reset !in walk.texts())
        assertEquals(0, (walk.shown().first { it.id == R.id.history_recycler_view } as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun productCellShowsItsStatesAndASponsoredOnePutsItsClickParameterInItsPage() {
        val walk = SearchWalk()
        walk.open("telrelia://search/products?q=")
        fun shown(id: Int) = walk.shown().filter { it.id == id }.map { (it as TextView).text.toString() }
        assertEquals(listOf("L玉 化粧箱"), shown(R.id.search_result_product_variation))
        assertEquals(listOf("在庫切れ"), shown(R.id.search_result_product_out_of_stock))
        walk.tap("静岡県焼津市")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(walk.main).nextStartedActivity).setup().get()
        settleMainLooper(1000)
        val web = views(page.window.decorView).filterIsInstance<WebView>().last { shadowOf(it).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageFinished(web, url)
        val script = shadowOf(web).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:sessionStorage.setItem(\"s4_pr_click_product\", ") &&
            "\\\"product_id\\\":106," in script && "\\\"ads_shop_id\\\":\\\"4\\\"" in script)
    }
}
