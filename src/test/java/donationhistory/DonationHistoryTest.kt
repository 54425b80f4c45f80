package donationhistory

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The history tab as the user runs it, from the main screen signed in, against the API stand-in: the
 * Telrelia rows and their receipt button, the donations made elsewhere recorded, edited and deleted.
 * Each test leaves the stand-in's data as it found it.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h1600dp")
class DonationHistoryTest {
    private lateinit var token: String
    private val year = org.threeten.bp.LocalDate.now().year

    @Before
    fun start() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
    }

    @After fun stop() = ApiServerStub.stop()

    /** The main screen with the history tab tapped. */
    private fun history() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        settleMainLooper(1500)
        tap(it.get(), "寄付履歴")
    }

    /** The donations of the year as the stand-in keeps them: kind 1 by order id, kind 2 as (amount, message). */
    @Suppress("UNCHECKED_CAST")
    private fun server(kind: Int): List<Map<String, Any?>> =
        ((ApiServerStub.answer("donate/history", ApiServerStub.Call(mapOf("year" to "$year", "kind" to "$kind"), token)).body["result"]
            as Map<String, Any?>)["detail"] as Map<String, Any?>)["order_list"] as List<Map<String, Any?>>

    private fun record(amount: String, message: String, note: String = "") = ApiServerStub.answer("donate/manual_history_donation", ApiServerStub.Call(
        mapOf("mode" to "1", "payment_date" to "$year/05/01", "payment_amount" to amount, "message" to message, "note" to note), token))

    private fun forget(message: String) = server(2).filter { it["message"] == message }.forEach {
        ApiServerStub.answer("donate/manual_history_donation", ApiServerStub.Call(mapOf("mode" to "2", "order_id" to "${it["order_id"]}"), token))
    }

    /** The activity the last one started, opened as Android opens it. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get().also { settleMainLooper(1500) }

    @Test
    fun theFootersHelpLinkOpensTheHistorysHelp() {
        val main = history().get()
        tap(main, "寄附履歴について")
        val help = opened(main, jp.telrelia.app.ui.main.history.HistoryHelpActivity::class.java)
        assertTrue(texts(help).toString(), texts(help).any { it.startsWith("テルリアで行った寄附と") })
        // the app bar of the help's own layout (AppBarBinding2) is the screen's action bar, titled
        assertEquals("寄附履歴について", help.findViewById<jp.telrelia.app.view.CustomToolbar>(R.id.custom_toolbar)?.title)
    }

    @Test
    fun theRowsShowTheGiftsAndTheReceiptButtonMarksOneReceivedAndTakesItBack() {
        val main = history().get()
        // this year's gifts as the row binding shows them: municipality, product, amount, status
        assertTrue(texts(main).containsAll(listOf("宮崎県都城市", "宮崎牛 ロース 500g", "30,000円", "配送済み")))
        val receipt = { views(main.window.decorView).filter { it.id == R.id.history_received_check && it.isShown && it.isEnabled }.single() as TextView }
        assertEquals("受け取った", receipt().text.toString())

        receipt().performClick()
        settleMainLooper(1500)
        assertEquals(true, server(1).single { it["order_id"] == 9003L }["delivery_receipt_check_flg"])
        assertEquals("受け取り済み", receipt().text.toString())

        receipt().performClick()
        settleMainLooper(1500)
        assertEquals(false, server(1).single { it["order_id"] == 9003L }["delivery_receipt_check_flg"])
        assertEquals("受け取った", receipt().text.toString())
    }

    /** A row's order link opens the gift's order page. */
    @Test
    fun aRowsOrderLinkOpensTheOrderPage() {
        val main = history().get()
        views(main.window.decorView).first { it.id == R.id.history_order_button && it.isShown }.performClick()
        settleMainLooper(500)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(jp.telrelia.app.ui.webview.WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/order?order_id=9003", page.getStringExtra(jp.telrelia.app.ui.webview.WebViewActivity.EXTRA_NEW_INTENT_URL))
    }

    @Test
    fun aDonationMadeElsewhereIsCheckedByTheFormThenRecorded() {
        val screen = history()
        val main = screen.get()
        tap(main, "その他の寄附")
        tap(main, "寄附を登録")
        screen.pause().stop()
        val form = opened(main, jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity::class.java)
        // the form's rule row, then a new donation has nothing to delete
        assertTrue(texts(form).contains("テルリア以外で行った寄附を記録できます。"))
        assertFalse(form.findViewById<View>(R.id.delete_button)!!.isShown)
        form.findViewById<EditText>(R.id.amountInputField)!!.setText("")
        settleMainLooper(500)
        assertTrue(texts(form).contains("入力してください"))
        assertFalse(form.findViewById<View>(R.id.right_navigation_button)!!.isEnabled)

        form.findViewById<EditText>(R.id.amountInputField)!!.setText("15000")
        views(form.window.decorView).filterIsInstance<EditText>().first { it.hint == "例：〇〇市" }.setText("青森県弘前市")
        settleMainLooper(500)
        form.findViewById<View>(R.id.right_navigation_button)!!.performClick()
        settleMainLooper(1500)
        try {
            assertEquals(listOf(15000L), server(2).filter { it["message"] == "青森県弘前市" }.map { (it["payment_total"] as Number).toLong() })
            // back on the list, which reloads on the form's result
            assertTrue(form.isFinishing)
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            screen.restart().start().resume()
            settleMainLooper(1500)
            assertTrue(texts(main).containsAll(listOf("青森県弘前市", "15,000円")))
        } finally {
            forget("青森県弘前市")
        }
    }

    @Test
    fun theDetailEditsTheAmount() {
        record("12000", "北海道紋別市")
        try {
            val main = history().get()
            tap(main, "その他の寄附")
            val detail = openDetail(main)
            // the detail's rows: the date and amount, the message
            assertTrue(texts(detail).containsAll(listOf("$year/05/01", "12,000円", "北海道紋別市")))

            shadowOf(detail).clickMenuItem(R.id.menu_editing)
            val started = shadowOf(detail).nextStartedActivityForResult
            val form = Robolectric.buildActivity(jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity::class.java,
                started.intent).setup().get().also { settleMainLooper(1500) }
            form.findViewById<EditText>(R.id.amountInputField)!!.setText("18000")
            settleMainLooper(500)
            form.findViewById<View>(R.id.right_navigation_button)!!.performClick()
            settleMainLooper(1500)
            assertEquals(listOf(18000L), server(2).filter { it["message"] == "北海道紋別市" }.map { (it["payment_total"] as Number).toLong() })
            shadowOf(detail).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            settleMainLooper(1500)
            assertTrue(texts(detail).contains("18,000円"))
        } finally {
            forget("北海道紋別市")
        }
    }

    @Test
    fun theDeleteSheetsCancelKeepsTheDonationAndDeleteRemovesIt() {
        record("12000", "北海道紋別市")
        try {
            val main = history().get()
            tap(main, "その他の寄附")
            val detail = openDetail(main)
            detail.findViewById<View>(R.id.delete_button)!!.performClick()
            settleMainLooper(500)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "キャンセル")
            assertEquals(1, server(2).count { it["message"] == "北海道紋別市" })
            assertFalse(detail.isFinishing)

            detail.findViewById<View>(R.id.delete_button)!!.performClick()
            settleMainLooper(500)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "削除する")
            assertEquals(0, server(2).count { it["message"] == "北海道紋別市" })
            assertTrue(detail.isFinishing)
        } finally {
            forget("北海道紋別市")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theNextPageComesAtTheListsEndAndAPullShowsAChangeMadeMeanwhile() {
        val main = history().get()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.history_telrelia_list)!!
        // the stand-in's two gifts a page: scrolled to its end, the list has the year's third gift too
        list.scrollBy(0, 3000)
        settleMainLooper(1500)
        assertEquals(3, list.adapter!!.itemCount)
        // meanwhile the first gift is marked received elsewhere: the first pull brings the list up, the second reloads it
        val receipt = { mode: String -> ApiServerStub.answer("history/delivery_receipt_check", ApiServerStub.Call(
            mapOf("order_id" to "9003", "donate_year" to "$year", "mode" to mode), token)) }
        receipt("2")
        try {
            repeat(2) { pullDown(list) }
            settleMainLooper(1500)
            assertTrue(texts(main).contains("受け取り済み"))
            assertFalse(views(main.window.decorView).any { (it as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.isRefreshing == true })
        } finally {
            receipt("1")
        }
    }

    @Test
    fun aPullOnTheOtherDonationsShowsOneRecordedMeanwhile() {
        val main = history().get()
        tap(main, "その他の寄附")
        record("12000", "北海道紋別市", "ふるさと納税サイトで寄附")
        try {
            // the other donations' pull-to-refresh (the home tab's list has the same id)
            pullDown(views(main.window.decorView).first { it.id == R.id.swipe_refresh && it is androidx.swiperefreshlayout.widget.SwipeRefreshLayout && it.isShown })
            settleMainLooper(1500)
            // its row: the message, the note, the date and the amount
            assertTrue(texts(main).containsAll(listOf("北海道紋別市", "ふるさと納税サイトで寄附", "寄附日：$year/05/01", "12,000円")))
        } finally {
            forget("北海道紋別市")
        }
    }

    /** The other donations' list row tapped: its detail. */
    private fun openDetail(main: MainActivity): Activity {
        tap(main, "寄附日：$year/05/01")
        return Robolectric.buildActivity(jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity::class.java,
            shadowOf(main).nextStartedActivityForResult.intent).setup().get().also { settleMainLooper(1500) }
    }
}

/** The texts on show in [a] (its screen, not its dialogs). */
internal fun texts(a: Activity) = texts(a.window.decorView)

internal fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** A tap on the text shown in [a]: the clickable view it belongs to takes it. */
internal fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

internal fun tap(root: View, text: String) {
    val label = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
    settleMainLooper(1500)
}
