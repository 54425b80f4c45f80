package zennero

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.ProductDetailDialog
import app.model.shipping.ZenneRoAnnualAdapter
import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthViewItem
import donationhistory.tap
import donationhistory.texts
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.fingerStroke
import jp.telrelia.app.pullDown
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import server.ApiServerStub

/**
 * The delivery calendar as the user opens it from the history tab, against the API stand-in: the
 * order's detail, the monthly view's header and months, the search by month, the orders with no
 * delivery date a page at a time, and the help page's link.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h1600dp")
class DeliveryCalendarTest {

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    /** The dialogs left open are closed, as the calendar's dialogs keep whether they show in static flags. */
    @After fun stop() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        settleMainLooper(300)
        ApiServerStub.stop()
    }

    private lateinit var mainScreen: ActivityController<MainActivity>

    /** The calendar, opened with the history tab's calendar button. */
    private fun calendar(): ZenneRoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreen = it }.get()
        settleMainLooper(1500)
        tap(main, "寄付履歴")
        main.findViewById<View>(R.id.history_calendar_button)!!.performClick()
        settleMainLooper(500)
        return Robolectric.buildActivity(ZenneRoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { settleMainLooper(2500) }
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** [month]'s search button tapped: the shipping months ("yyMM") of the search it opens. */
    private fun searchedMonths(activity: ZenneRoActivity, month: YearMonth): List<String> {
        tap(activity, "${month.monthValue}月にお届けのお礼の品をさがす")
        val search = shadowOf(activity).nextStartedActivity.getSerializableExtra("EXTRA_GO_TO_SEARCH_PRODUCTS") as SearchCondition
        return search.shippingMonthId.map { it.conditionId }
    }

    @Test
    fun anOrdersDetailShowsItsMunicipalityStatusAndFavourite() {
        val activity = calendar()
        views(activity.window.decorView).first { it.id == R.id.shipping_order_image && it.isShown }.performClick()
        settleMainLooper(1000)
        assertTrue(dialogTexts().containsAll(listOf("宮崎県都城市", "宮崎牛 ロース 500g", "配送済み")))
        // the favourite as the product is now (the user's favourites), and turned the other way by a tap
        val (on, off) = "お気に入り登録済み" to "お気に入りに追加"
        val was = if (dialogTexts().contains(on)) on else off
        tap(ShadowDialog.getLatestDialog().window!!.decorView, was)
        assertTrue(dialogTexts().contains(if (was == on) off else on))
    }

    /** The system restores an order's detail in a process started anew (the dialog's static order unset): the same order shows. */
    @Test
    fun anOrdersDetailComesBackAfterTheProcessWasKilled() {
        val activity = calendar()
        views(activity.window.decorView).first { it.id == R.id.shipping_order_image && it.isShown }.performClick()
        settleMainLooper(1000)
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        ProductDetailDialog::class.java.getField("item").set(null, null)
        Robolectric.buildActivity(ZenneRoActivity::class.java, activity.intent).setup(state)
        settleMainLooper(1000)
        assertTrue(dialogTexts().containsAll(listOf("宮崎県都城市", "宮崎牛 ロース 500g", "配送済み")))
    }

    @Test
    fun aMonthOfTheAnnualCalendarOpensTheMonthlyViewAtThatMonth() {
        val activity = calendar()
        val next = YearMonth.now().plusMonths(1)
        tap(activity, "${next.monthValue}月")
        assertTrue(activity.binding.monthlyTab.isChecked)
        assertTrue(texts(activity).containsAll(listOf("${next.year}年", "${next.monthValue}月", "0/1")))
    }

    @Test
    fun anEmptyComingMonthsButtonSearchesTheGiftsDeliveredThatMonth() {
        val activity = calendar()
        // the stand-in has gifts this month and next, none after; its products ship this month, next month and six months on:
        // the last, reached with the list's next months (a swipe at its end)
        val empty = YearMonth.now().plusMonths(6)
        val list = activity.findViewById<RecyclerView>(R.id.annual_calendar_list)!!.also { swipeUp(it) }
        list.scrollToPosition((list.adapter as ZenneRoAnnualAdapter).items.indexOfFirst { it is ZenneRoMonthViewItem && YearMonth.of(it.year, it.month) == empty })
        settleMainLooper(500)
        // the main screen takes the search it is sent (it is under the calendar): that month's gift, 1件
        tap(activity, "${empty.monthValue}月にお届けのお礼の品をさがす")
        mainScreen.newIntent(shadowOf(activity).nextStartedActivity)
        settleMainLooper(1500)
        assertTrue(texts(mainScreen.get()).containsAll(listOf("1件", "さくらんぼ 佐藤錦 500g")))
    }

    /** A finger's swipe up the shown part of [list] (to see further down), sent to its window; the list's fling runs out as the frames go by. */
    private fun swipeUp(list: View) {
        val shown = Rect().also { list.getGlobalVisibleRect(it) }
        fingerStroke(list, shown.exactCenterX(), shown.bottom - 10f, 0f, -500f, 10, 10, 10)
        settleMainLooper(2000)
    }

    /** The annual list swiped at its end brings the next seven months (the list's scroll listener); next January's row follows its year. */
    @Test
    fun theAnnualListsEndBringsTheNextMonthsAndTheYearBeforeJanuary() {
        val activity = calendar()
        val annual = activity.supportFragmentManager.findFragmentByTag("shipping_annual") as AnnualCalendarFragment
        val list = views(annual.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is ZenneRoAnnualAdapter }
        val adapter = list.adapter as ZenneRoAnnualAdapter
        fun months() = adapter.items.filterIsInstance<ZenneRoMonthViewItem>().map { YearMonth.of(it.year, it.month) }
        val first = YearMonth.now().minusMonths(1)
        // the seven months from last month, all on the screen: the list is at its end
        assertEquals((0L..6L).map { first.plusMonths(it) }, months())
        swipeUp(list)
        assertEquals((0L..13L).map { first.plusMonths(it) }, months())
        val january = YearMonth.now().plusYears(1).withMonth(1)
        list.scrollToPosition(adapter.items.indexOfFirst { it is ZenneRoMonthViewItem && it.year == january.year && it.month == 1 })
        settleMainLooper(500)
        assertTrue(texts(activity).containsAll(listOf("${january.year}年", "1月")))
    }

    @Test
    fun theMonthlyViewCountsTheMonthsGiftsAndGoesToTheNextMonth() {
        val activity = calendar()
        tap(activity, "月別")
        val now = YearMonth.now()
        // this month's two gifts, none received yet
        assertTrue(texts(activity).containsAll(listOf("${now.monthValue}月", "0/2")))

        activity.findViewById<View>(R.id.monthly_next_button)!!.performClick()
        settleMainLooper(2000)
        val next = now.plusMonths(1)
        assertTrue(texts(activity).containsAll(listOf("${next.year}年", "${next.monthValue}月", "0/1")))
        // the month's product search row: the search of the products delivered that month
        assertEquals(listOf(String.format("%02d%02d", next.year % 100, next.monthValue)), searchedMonths(activity, next))
    }

    @Test
    fun aPullReloadsTheMonthOnShow() {
        val activity = calendar()
        tap(activity, "月別")
        assertTrue(texts(activity).contains("0/2"))
        // meanwhile one of this month's gifts is marked received elsewhere; a pull shows it, and its spinner stops
        val receipt = { mode: String -> ApiServerStub.answer("history/delivery_receipt_check", ApiServerStub.Call(
            mapOf("order_id" to "9003", "donate_year" to "${YearMonth.now().year}", "mode" to mode), standInToken())) }
        receipt("2")
        try {
            pullDown(activity.findViewById(R.id.container)!!)
            settleMainLooper(2000)
            assertTrue(texts(activity).contains("1/2"))
            assertFalse(activity.binding.refreshLayout.isRefreshing)
        } finally {
            receipt("1")
        }
    }

    @Test
    fun theSearchByMonthShowsTheDeductionLeftAndEachMonthsGifts() {
        val activity = calendar()
        activity.findViewById<View>(R.id.calendar_month_search_button)!!.performClick()
        settleMainLooper(1500)
        // its twelve months start this month, or from the 21st the next, as the app counts them: the stand-in's limit (100,000)
        // less that month's year's donations (this year's: 30,000, 10,000 and 9,000), the gifts of each month (this month's
        // two, next month's one)
        val now = YearMonth.now()
        val first = if (LocalDate.now().dayOfMonth < 21) now else now.plusMonths(1)
        val shown = dialogTexts()
        assertTrue(shown.contains(if (first.year == now.year) "51,000" else "100,000"))
        assertEquals(listOfNotNull("1件", "2件".takeIf { first == now }), shown.filter { it.endsWith("件") }.sorted())
    }

    @Test
    fun theOrdersWithNoDeliveryDateComeAPageAtATime() {
        val activity = calendar()
        tap(activity, "お届け日未定の寄附")
        // one a page: the first, with the show-more row for the other
        assertTrue(dialogTexts().containsAll(listOf("ずわいがに 1.2kg", "残り1件を表示")))
        assertFalse(dialogTexts().contains("いくら醤油漬け 500g"))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "残り1件を表示")
        assertTrue(dialogTexts().containsAll(listOf("ずわいがに 1.2kg", "いくら醤油漬け 500g")))
        assertFalse(dialogTexts().contains("残り1件を表示"))
    }

    @Test
    fun theUndatedOrdersFilterComesOffWithASecondTapAndStaysOnThroughAPull() {
        // the older undated gift is marked received elsewhere: the list leaves it out (no show-more row) until the filter takes it in
        val receipt = { mode: String -> ApiServerStub.answer("history/delivery_receipt_check", ApiServerStub.Call(
            mapOf("order_id" to "9006", "donate_year" to "2022", "mode" to mode), standInToken())) }
        receipt("2")
        try {
            tap(calendar(), "お届け日未定の寄附")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            val filter = { dialog.findViewById<View>(R.id.unlisted_order_filter_button)!!.performClick(); settleMainLooper(1500) }
            assertFalse(dialogTexts().contains("残り1件を表示"))
            filter()
            assertTrue(dialogTexts().contains("残り1件を表示"))
            pullDown(dialog.findViewById(R.id.empty_text)!!)
            settleMainLooper(2000)
            assertTrue("a pull keeps the filter", dialogTexts().contains("残り1件を表示"))
            filter()
            assertFalse("a second tap takes the filter off", dialogTexts().contains("残り1件を表示"))
        } finally {
            receipt("1")
        }
    }

    @Test
    fun theHelpsLinkOpensTheHelpPage() {
        val activity = calendar()
        activity.findViewById<View>(R.id.calendar_help_button)!!.performClick()
        settleMainLooper(1000)
        val message = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.TextView>()
            .first { it.text.contains("ヘルプ") }
        // the link in the message, as a tap on it reaches it
        (message.text as android.text.Spanned).getSpans(0, message.text.length, android.text.style.ClickableSpan::class.java).single().onClick(message)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/help/calendar", page.getStringExtra(WebViewActivity.EXTRA_NEW_INTENT_URL))
    }
}
