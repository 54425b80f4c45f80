package review

import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.pullDown
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity
import jp.telrelia.app.util.Preference
import manage.tap
import manage.texts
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
 * Everyone's reviews filtered: the list's filter button opens the filter screen, a section's page keeps its choices on
 * show once one is made, and the conditions applied (決定) reload the list with them, its header counting what they
 * keep; conditions no review meets show the empty view, whose button opens the filter again.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReviewFilteringTest {
    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    /** The everyone's-reviews list of [main], then its filter. */
    private fun filterOfEveryonesReviews(main: android.app.Activity): ReviewListFilteringActivity {
        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        tap(main.window.decorView, "絞り込み")
        return opened(main, ReviewListFilteringActivity::class.java)
    }

    /** 30,001円〜 (no review's price) chosen on the filter's 寄付金額 page. */
    private fun chooseTheTopPrice(filter: ReviewListFilteringActivity) {
        tap(filter.window.decorView, "寄付金額")
        settleMainLooper(1000)
        tap(filter.window.decorView, "30,001円〜")
        settleMainLooper(1000)
    }

    @Test
    fun aRegionChosenInTheFilterKeepsOnlyItsReviews() {
        val main = openReviewsTab()
        val filter = filterOfEveryonesReviews(main)
        tap(filter.window.decorView, "地域")
        settleMainLooper(1000)
        tap(filter.window.decorView, "北海道")
        settleMainLooper(1000)
        tap(filter.window.decorView, "すべて")
        settleMainLooper(1000)
        // the region's page still shows its choices
        assertTrue(texts(filter.window.decorView).toString(), texts(filter.window.decorView).containsAll(listOf("すべて", "北海道")))
        tap(filter.window.decorView, "この条件で表示する")
        settleMainLooper(500)
        tap(filter.window.decorView, "決定")
        closed(filter, main)

        val shown = shown(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("全1130件", "絞り込み結果 465件", "肉厚で甘い")))
        assertEquals(shown.toString(), setOf("北海道紋別市"), shown.filter { it.endsWith("市") }.toSet())
    }

    @Test
    fun aChoiceOnAFilterClosedWithoutApplyingDoesNotCount() {
        val main = openReviewsTab()
        val filter = filterOfEveryonesReviews(main)
        chooseTheTopPrice(filter)
        tap(filter.window.decorView, "この条件で表示する")
        settleMainLooper(500)
        filter.onBackPressed()
        closed(filter, main)
        // pulled down, the list loads again with its own conditions (none): no review is left out
        pullDown(main.findViewById(jp.telrelia.app.R.id.review_list)!!)
        settleMainLooper(2500)
        assertTrue(shown(main).toString(), "絞り込み結果 1130件" in shown(main))
    }

    @Test
    fun theEmptyViewOpensTheFilter() {
        val main = openReviewsTab()
        val filter = filterOfEveryonesReviews(main)
        chooseTheTopPrice(filter)
        tap(filter.window.decorView, "決定")
        closed(filter, main)

        assertTrue(shown(main).toString(), "条件に合うレビューはありません" in shown(main))
        tap(main.window.decorView, "絞り込み条件を変更する")
        opened(main, ReviewListFilteringActivity::class.java)
    }
}
