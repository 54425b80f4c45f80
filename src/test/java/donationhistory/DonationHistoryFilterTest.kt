package donationhistory

import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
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
 * The history's filter as the user runs it from the history tab: a condition lists the year's
 * choices with their counts (donate/history_condition); back on the filter's first page nothing
 * keeps loading; the filter closed, the history lists only the matching gifts.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h1600dp")
class DonationHistoryFilterTest {

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() = ApiServerStub.stop()

    @Test
    fun aChosenDeliveryStatusFiltersTheHistory() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        settleMainLooper(1500)
        tap(main, "寄付履歴")
        val rows = { texts(main.findViewById<android.view.View>(R.id.history_telrelia_list)!!) }
        assertTrue(rows().contains("宮崎牛 ロース 500g"))
        main.findViewById<android.view.View>(R.id.history_filter_button)!!.performClick()
        settleMainLooper(500)
        val started = shadowOf(main).nextStartedActivityForResult
        screen.pause().stop()
        val filter = Robolectric.buildActivity(DonationHistoryTelreliaFilteringActivity::class.java, started.intent).setup().get()
        settleMainLooper(1500)

        // the year's delivery statuses, each with the number of gifts it leaves
        tap(filter, "配送状況")
        tap(filter, "発送準備中 (1)")
        filter.onBackPressed()
        settleMainLooper(1500)
        // the first page again, with nothing loading over it
        assertTrue(texts(filter).contains("発送準備中"))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        shadowOf(filter).clickMenuItem(R.id.item_back_button_menu)
        settleMainLooper(500)
        assertTrue(filter.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        screen.restart().start().resume()
        settleMainLooper(1500)
        // the gift being prepared only
        assertTrue(rows().contains("さくらんぼ 佐藤錦 500g"))
        assertFalse(rows().contains("宮崎牛 ロース 500g"))
    }

    /** With a condition set, the app bar counts it and its button's dialog opens the chosen condition's choices. */
    @Test
    fun theAppBarsButtonOpensTheChosenConditionsChoices() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1500)
        tap(main, "寄付履歴")
        main.findViewById<android.view.View>(R.id.history_filter_button)!!.performClick()
        settleMainLooper(500)
        val filter = Robolectric.buildActivity(DonationHistoryTelreliaFilteringActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        settleMainLooper(1500)
        tap(filter, "配送状況")
        tap(filter, "発送準備中 (1)")
        filter.onBackPressed()
        settleMainLooper(1500)
        assertTrue(texts(filter).contains("1件の条件で絞り込み中"))
        tap(filter, "この条件で表示する")
        val conditions = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val at = (0 until conditions.adapter.count).first { conditions.adapter.getItem(it).toString() == "受け取り状況" }
        conditions.performItemClick(conditions.getChildAt(at), at, conditions.adapter.getItemId(at))
        settleMainLooper(1500)
        val page = filter.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        assertEquals(app.filtering2.FilterConditionType.ReceiptStatusCondition, page.arguments?.getSerializable("definition"))
    }
}
