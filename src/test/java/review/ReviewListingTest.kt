package review

import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.pullDown
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.util.Preference
import manage.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * Everyone's reviews as the user reads them (v2/review/list): the sort dialog's choice reorders them, and the list
 * swiped to its end loads its next page, page after page; pulled down at its top it starts over from its first page.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReviewListingTest {
    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun theSortDialogsChoiceReordersEveryonesReviews() {
        val main = openReviewsTab()
        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        assertEquals("甘かった", firstTitle(main))

        tap(main.window.decorView, "並び替え")
        settleMainLooper(300)
        // a choice in the dialog's list, as a finger picks it
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val best = (0 until choices.count).first { choices.getItemAtPosition(it) == "評価の高い順" }
        choices.performItemClick(choices.getChildAt(best), best, choices.getItemIdAtPosition(best))
        tap(dialogView(), "完了")
        settleMainLooper(2500)
        // the best rated first: the 5-star review of the three written ones leads
        assertEquals("肉厚で甘い", firstTitle(main))
    }

    @Test
    fun theListsEndLoadsItsNextPagesAndAPullAtItsTopTheFirstAgain() {
        val main = openReviewsTab()
        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        val list = main.findViewById<RecyclerView>(R.id.review_list)!!
        for (rows in listOf(40, 60)) {
            list.scrollBy(0, 100000)
            settleMainLooper(2500)
            // the rows loaded, and the loading row under them while a further page is held
            assertEquals(rows + 1, list.adapter!!.itemCount)
        }
        // back at its top, pulled down: the first page's rows again, and the spinner stops
        list.scrollBy(0, -100000)
        pullDown(list)
        settleMainLooper(2500)
        assertEquals(21, list.adapter!!.itemCount)
        assertFalse((list.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing)
    }

    /** The title of the first review on show (the text after its date). */
    private fun firstTitle(main: jp.telrelia.app.ui.main.MainActivity) =
        shown(main).let { texts -> texts[texts.indexOfFirst { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) } + 1] }
}
