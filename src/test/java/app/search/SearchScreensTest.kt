package app.search

import android.app.AlertDialog as PlatformAlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks6.ChooseCategoryFragment
import app.callbacks6.NarrowedDonationFragment
import app.callbacks6.SearchFragment
import app.home.ScreenHost
import app.search.list.SearchResultItem
import app.search.ui.SearchResultFragment
import app.search.ui.TelteVoFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.search.result.SearchSortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The keyword screen with its chain as a user walks it: a keyword opens its results, the refine
 * list narrows them by category and price, the sort dialog orders them by price, and an empty
 * keyword searches every gift.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchScreensTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private lateinit var host: ScreenHost

    private fun settleUntil(done: () -> Boolean): Boolean {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        return done()
    }

    private fun keywordScreen(): SearchFragment {
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        return SearchFragment().also { host.show(it) }
    }

    /** The screen on top of the keyword screen's stack. */
    private inline fun <reified T : Fragment> SearchFragment.top(): T? =
        childFragmentManager.fragments.lastOrNull { it.isVisible } as? T

    private fun SearchFragment.results(): SearchResultFragment {
        check(settleUntil { top<SearchResultFragment>()?.takeIf { it.isResumed }?.viewModel?.searchedState?.value == false })
        return top()!!
    }

    private fun SearchResultFragment.productIds() =
        recyclerViewAdapter.items.filterIsInstance<SearchResultItem.SearchResultProductViewItem>().map { it.productId }

    private fun textViews(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row showing [text] in the fragment's list, as a user would. */
    private fun Fragment.tapRow(text: String) {
        check(settleUntil { textViews(requireView()).any { it.text.toString().startsWith(text) } }) { "no row $text" }
        var v: View? = textViews(requireView()).first { it.text.toString().startsWith(text) }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SearchFragment.submit(keyword: String) {
        val box = binding.searchBar.searchView
        box.setQuery(keyword, false)
        // the keyboard's search key (EmptySubmitSearchView hands on an empty query as well)
        box.findViewById<TextView>(R.id.search_src_text)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keywordRefinedByCategoryAndPriceThenSortedByPrice() {
        val search = keywordScreen()
        search.submit("ずわいがに")
        var results = search.results()
        assertEquals(setOf(101L, 107L), results.productIds().toSet())
        assertEquals("2", results.viewModel.text.value)

        // refine: category group 魚介・海産物, then its カニ row
        results.binding.filterButton.performClick()
        check(settleUntil { search.top<TelteVoFragment>() != null })
        search.top<TelteVoFragment>()!!.tapRow(search.getString(R.string.search_refine_category))
        check(settleUntil { search.top<ChooseCategoryFragment>() != null })
        search.top<ChooseCategoryFragment>()!!.tapRow("魚介・海産物")
        settleUntil { (search.top<ChooseCategoryFragment>()?.arguments?.getInt("layerNumber") ?: 0) == 2 }
        search.top<ChooseCategoryFragment>()!!.tapRow("カニ")
        results = search.results()
        assertEquals(listOf("11"), results.searchCondition.categoryId.map { it!!.conditionId })
        assertEquals("ずわいがに", results.searchCondition.keyword)
        assertEquals(setOf(101L, 107L), results.productIds().toSet())

        // refine: price 10,001-30,000 yen
        results.binding.filterButton.performClick()
        check(settleUntil { search.top<TelteVoFragment>() != null })
        search.top<TelteVoFragment>()!!.tapRow(search.getString(R.string.search_refine_price))
        check(settleUntil { search.top<NarrowedDonationFragment>() != null })
        search.top<NarrowedDonationFragment>()!!.tapRow("10,001円〜30,000円")
        results = search.results()
        assertEquals(listOf("2"), results.searchCondition.priceRangeId.map { it!!.conditionId })
        assertEquals(listOf("11"), results.searchCondition.categoryId.map { it!!.conditionId })

        // sort: price, lowest first
        results.binding.sortButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as PlatformAlertDialog
        dialog.listView.performItemClick(null, SearchSortOrder.PRICE_LOW.ordinal, 0)
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settleUntil { results.productIds() == listOf(107L, 101L) })
        assertEquals(SearchSortOrder.PRICE_LOW, results.searchCondition.sort)
    }

    @Test
    fun emptyKeywordSearchesEveryGiftAndPagesDown() {
        val search = keywordScreen()
        search.submit("   ")
        val results = search.results()
        assertNull(results.searchCondition.keyword)
        assertEquals(4, results.productIds().size)
        // the user scrolls to the end of the list: the next page joins the first
        val list = results.binding.recyclerView
        list.scrollBy(0, 10000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${results.productIds()} page ${results.viewModel.pageNumber}", settleUntil { results.productIds().size == ApiServerStub.products.size })
        assertEquals(ApiServerStub.products.map { it.id }.toSet(), results.productIds().toSet())
        assertEquals(2, results.viewModel.pageNumber)
    }
}
