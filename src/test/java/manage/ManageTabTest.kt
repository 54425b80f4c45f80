package manage

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.threeten.bp.LocalDate
import server.ApiServerStub

/**
 * The manage tab (控除管理) of a signed-in user, opened from the main screen's bottom navigation, in the running
 * application against the API stand-in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
class ManageTabTest {
    private val year = LocalDate.now().year.toString()

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() = ApiServerStub.stop()

    /** This year's deadline and municipalities with their orders to apply for; the year spinner loads 2024's. */
    @Test
    fun theTabShowsTheYearsMunicipalitiesAndTheSpinnerAnotherYears() {
        val main = manageTab().get()
        assertEquals(listOf("申請期限 ${year.toInt() + 1}/01/10", "ワンストップ特例の対象 3件", "3", "宮崎県都城市", "2", "山形県寒河江市", "1"),
            texts(main.findViewById(R.id.manageOneStopList)!!))
        val spinner = main.findViewById<Spinner>(R.id.yearSpinner)!!
        assertEquals(year, spinner.selectedItem)
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "2024" })
        settle()
        assertEquals(listOf("申請期限 2025/01/10", "ワンストップ特例の対象 2件", "2", "北海道紋別市", "2"), texts(main.findViewById(R.id.manageOneStopList)!!))
    }

    /**
     * A municipality's panel opens an order's status screen; the status set there (申請中) shows in the panel once the
     * screen is swiped away (a finger from its left edge to the right, as back does), and once the panel closes, in the
     * tab's list and the bottom bar's badge (two orders left to apply for).
     */
    @Test
    fun anOrderSetApplyingOnItsStatusScreenReadsSoInThePanel() {
        val main = manageTab().get()
        try {
            tap(main.findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
            settle()
            tap(main.findViewById(R.id.orderList)!!, "宮崎牛 ロース 500g")
            settle()
            val screen = jp.telrelia.app.views(main.window.decorView).last { it.id == R.id.recyclerView }
            tap(screen, "申請中")
            settle()
            swipeAway(jp.telrelia.app.views(main.window.decorView).last { it.id == R.id.slidable_panel })
            settle()
            assertEquals(listOf("申請中", "未申請"), jp.telrelia.app.views(main.findViewById(R.id.orderList)!!)
                .filter { it.id == R.id.orderStatusLabel }.map { (it as TextView).text.toString() })
            main.onBackPressed()
            settle()
            val bar = texts(main.findViewById(R.id.bottomNavigation)!!)
            assertEquals(listOf("2", "1", "1", "2"), texts(main.findViewById(R.id.manageOneStopList)!!).filter { it.matches(Regex("\\d")) } + bar[bar.indexOf("控除管理") + 1])
        } finally {
            ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("year" to year, "order_id" to "9003", "onestop_status" to "3"), Preference.appToken))
        }
    }

    /**
     * The 申告済み tab shows the year's final return, not filed; its status button opens the status popup, the status in
     * force marked, and 申告済み files it: the server keeps the check and the button reads it.
     */
    @Test
    fun theFinalReturnTabFilesTheYearsReturnFromTheStatusPopup() {
        val main = manageTab().get()
        try {
            main.findViewById<View>(R.id.manageFinalReturnTabButton)!!.performClick()
            settle()
            assertEquals(View.GONE, main.findViewById<View>(R.id.manageFragmentContainer)!!.visibility)
            val button = main.findViewById<TextView>(R.id.taxReturnStatusButton)!!
            assertEquals("未申告", button.text.toString())
            button.performClick()
            settle(500)
            val list = jp.telrelia.app.views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
            assertEquals(listOf(View.VISIBLE, View.GONE), (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.rank_select)!!.visibility })
            list.performItemClick(list.getChildAt(1), 1, 1)
            settle()
            assertEquals("申告済み", button.text.toString())
            val todo = (ApiServerStub.answer("todo/list", ApiServerStub.Call(mapOf("year" to year), Preference.appToken)).body["result"] as Map<*, *>)["detail"] as Map<*, *>
            assertEquals(true, todo["tax_return_complete_check"])
        } finally {
            ApiServerStub.answer("todo/update", ApiServerStub.Call(mapOf("type" to "3", "year" to year, "check_flg" to "0"), Preference.appToken))
        }
    }

    /**
     * The tab's pull reloads the year's list, its spinner stopping on the answer, an unchanged one too; an order set
     * 申請中 meanwhile (elsewhere) leaves its municipality one order to apply for. A pull on a municipality's orders is
     * the panel's own: its spinner stops, the tab's does not start.
     */
    @Test
    fun aPullReloadsTheTabOrThePanelOverIt() {
        val main = manageTab().get()
        val layout = main.findViewById<View>(R.id.manageTabGroup)!!.parent.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        try {
            jp.telrelia.app.pullDown(layout)
            settle()
            assertEquals(false, layout.isRefreshing)
            ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("year" to year, "order_id" to "9003", "onestop_status" to "0"), Preference.appToken))
            jp.telrelia.app.pullDown(layout)
            settle()
            assertEquals(listOf(false, "2", "1", "1"), listOf(layout.isRefreshing) + texts(main.findViewById(R.id.manageOneStopList)!!).filter { it.matches(Regex("\\d")) })
            tap(main.findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
            settle()
            jp.telrelia.app.pullDown(main.findViewById(R.id.orderList)!!)
            settle()
            assertEquals(listOf(false, false), listOf(layout.isRefreshing, main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.orderListRefresh)!!.isRefreshing))
        } finally {
            ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("year" to year, "order_id" to "9003", "onestop_status" to "3"), Preference.appToken))
        }
    }

    /**
     * The 申告済み tab's final-return section: the filing guide, a paper or an e-Tax return, the certificate issued here and
     * when the municipalities send theirs each open their page.
     */
    @Test
    fun theFinalReturnSectionsItemsOpenTheirPages() {
        val main = manageTab().get()
        main.findViewById<View>(R.id.manageFinalReturnTabButton)!!.performClick()
        settle()
        val section = main.findViewById<View>(R.id.manageFinalReturnFrame)!!
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val pages = listOf("確定申告の手順", "書面で確定申告する", "e-Taxで確定申告する", "寄附金受領証明書の発送時期").map { tap(section, it); started.nextStartedActivity } +
            // the certificate's button, a finger on its word
            jp.telrelia.app.views(section).last { (it as? TextView)?.text == "寄附金控除に関する証明書" }.let { word ->
                val at = IntArray(2).also { word.getLocationInWindow(it) }
                listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
                    word.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0] + word.width / 2f, at[1] + word.height / 2f, 0)) }
                settle(100)
                started.nextStartedActivity }
        assertEquals(listOf(R.string.tax_return_steps_url, R.string.tax_return_by_paper_url, R.string.tax_return_by_etax_url, R.string.tax_return_timing_of_sending_url,
            R.string.tax_return_certificate_url), pages.map { it.getIntExtra("helpUrlRes", 0) })
    }

    /**
     * An order whose term the server has closed (the account's requests reach it after January 10): its status screen's
     * online application shows the sheet that says so, whose button opens the help on reapplying on paper.
     */
    @Test
    fun anEndedTermShowsItsSheetAndTheHelpOnReapplyingOnPaper() {
        Preference.appToken = jp.telrelia.app.standInToken(ApiServerStub.LATE_LOGIN_ID)
        val main = manageTab().get()
        tap(main.findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
        settle()
        tap(main.findViewById(R.id.orderList)!!, "宮崎牛 ロース 500g")
        settle()
        tap(jp.telrelia.app.views(main.window.decorView).last { it.id == R.id.recyclerView }, "この寄附をオンライン申請する")
        settle()
        val sheet = endedTermSheet(main)
        sheet.binding.actionButton.performClick()
        settle()
        assertEquals(R.string.help_reapply, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("helpUrlRes", 0))
    }

    /** The same ended term: the municipality's panel's own online application button shows the same sheet. */
    @Test
    fun anEndedTermShowsItsSheetFromTheMunicipalitysPanelToo() {
        Preference.appToken = jp.telrelia.app.standInToken(ApiServerStub.LATE_LOGIN_ID)
        val main = manageTab().get()
        tap(main.findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
        settle()
        tap(main.findViewById(R.id.orderList)!!, "オンライン申請")
        settle()
        endedTermSheet(main)
    }

    /** The final-return row's icon chooses the final-return mode for the year, as its tab does: the mode goes out again. */
    @Test
    fun theFinalReturnRowsIconChoosesTheFinalReturnMode() {
        val main = manageTab().get()
        main.findViewById<View>(R.id.manageFinalReturnTabButton)!!.performClick()
        settle()
        val modes = main.supportFragmentManager.fragments.filterIsInstance<jp.telrelia.app.ui.main.manage.ManageFragment>().single().todoViewModel.oneStopModes.test()
        main.findViewById<View>(R.id.taxReturnStatusIcon)!!.performClick()
        settle()
        assertEquals(listOf(year to false), modes.values().drop(1).map { it.year to it.isOneStopModeSelected })
    }

    /** A year with nothing to do (2025: no donations) says so; its button opens the one-stop help, as the tab is on one-stop. */
    @Test
    fun aYearWithNothingToDoSaysSoAndItsButtonOpensTheOneStopHelp() {
        val main = manageTab().get()
        val empty = main.findViewById<View>(R.id.manageNoTodoButton)!!.parent as View
        assertEquals(View.GONE, empty.visibility)
        val spinner = main.findViewById<Spinner>(R.id.yearSpinner)!!
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "${year.toInt() - 1}" })
        settle()
        assertEquals(listOf("この年の寄附の手続き", "やることはありません", "ワンストップ特例について"), texts(empty))
        tap(empty, "ワンストップ特例について")
        assertEquals(R.string.manage_help_url, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("helpUrlRes", 0))
    }

    /** The main screen's bottom bar counts the tab's orders to apply for beside 控除管理, as the tab does once it has loaded. */
    @Test
    fun theBottomBarsBadgeCountsTheTabsOrdersToApplyFor() {
        val bar = texts(manageTab().get().findViewById(R.id.bottomNavigation)!!)
        assertEquals("3", bar[bar.indexOf("控除管理") + 1])
    }

    /** The manage tab's sheet of an ended online application term, checked for what it says. */
    private fun endedTermSheet(main: MainActivity): app.onestop.error.OnestopErrorFragment {
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<jp.telrelia.app.ui.main.manage.ManageFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<app.onestop.error.OnestopErrorFragment>().single()
        assertEquals(listOf("オンライン申請の受付は終了しました", "申請書を郵送でお送りください。", "OK"), texts(sheet.requireDialog().window!!.decorView))
        return sheet
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)

    /** A finger from [v]'s left edge across three quarters of it to the right, let go, and the window's frames drawn. */
    private fun swipeAway(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        jp.telrelia.app.fingerStroke(v, at[0] + 4f, at[1] + v.height / 2f, v.width * 0.75f, 0f, 10, 16, 16)
        jp.telrelia.app.drawFrames(v.rootView, 30, 20)
    }
}

/** The main screen of the signed-in user with its manage tab chosen in the bottom navigation. */
fun manageTab(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    settleMainLooper(1000)
    tap(controller.get().findViewById(R.id.bottomNavigation)!!, "控除管理")
    settleMainLooper(2500)
    return controller
}

/** Taps the nearest clickable view around the first text view under root that shows text. */
fun tap(root: View, text: String) {
    fun find(v: View): View? = if (v.visibility != View.VISIBLE) null else when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View? = find(root) ?: throw AssertionError("no view shows " + text + " in " + texts(root))
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: throw AssertionError(text + " is not clickable")).performClick()
}

/** The texts on show under a view, in order. */
fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
