package zennero

import jp.telrelia.app.views
import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.calendar.listeners.AnnualCalendarFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.ZenneRoActivity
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
import server.ApiServerStub

/**
 * The delivery calendar as the user opens it: the annual view lists the months loaded from
 * deliv_calendar/monthly with this month's gift, whose order opens its product detail; then the
 * monthly view, whose row of the month's gift opens it too; in the running application, against the API stand-in.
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

    @After fun stop() = ApiServerStub.stop()

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun theYearListsThisMonthsGiftWhoseOrderOpensThenTheMonthlyView() {
        val activity = Robolectric.buildActivity(ZenneRoActivity::class.java).setup().get()
        settle(2500)
        val annual = activity.supportFragmentManager.findFragmentByTag("shipping_annual") as AnnualCalendarFragment
        // this month's gift is in its month; its order opens the product detail
        activity.findViewById<View>(R.id.shipping_order_image)!!.performClick()
        settle()
        val detail = annual.childFragmentManager.findFragmentByTag("shipping_product_detail") as DialogFragment
        assertTrue(texts(detail.dialog!!.window!!.decorView).any { it.contains("宮崎牛 ロース 500g") })
        detail.dismiss()
        settle(500)

        // the monthly view takes the annual one's place
        activity.findViewById<View>(R.id.buttonMonthlySwitch)!!.performClick()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("shipping_monthly")!!.isVisible)
        assertFalse(annual.isVisible)

        // this month's gift is a row of the month, whose tap opens the same product detail
        val monthly = activity.supportFragmentManager.findFragmentByTag("shipping_monthly")!!
        activity.findViewById<View>(R.id.calendar_monthly_order_item)!!.performClick()
        settle()
        val monthlyDetail = monthly.childFragmentManager.findFragmentByTag("shipping_product_detail") as DialogFragment
        assertTrue(texts(monthlyDetail.dialog!!.window!!.decorView).any { it.contains("宮崎牛 ロース 500g") })
    }

    @Test
    fun theMonthSearchShowsTheDeductionLeftAndEachMonthsGifts() {
        val activity = Robolectric.buildActivity(ZenneRoActivity::class.java).setup().get()
        settle(2500)
        activity.findViewById<View>(R.id.calendar_month_search_button)!!.performClick()
        settle()
        // the stand-in's limit (100,000) less this year's donations (51,000 with the three gifts alone; other tests may record more); this month's two gifts and next month's one
        val search = activity.supportFragmentManager.findFragmentByTag("shipping_search_by_month") as DialogFragment
        val root = search.dialog!!.window!!.decorView
        val left = root.findViewById<TextView>(R.id.search_by_month_label)!!.text.toString()
        assertTrue(left, Regex("[0-9]{1,3}(,[0-9]{3})*").matches(left) && left.replace(",", "").toLong() <= 51000)
        assertEquals(listOf("1件", "2件"), texts(root).filter { it == "1件" || it == "2件" }.sorted())
    }

    @Test
    fun theOrdersWithNoDeliveryDateOpenInTheirOwnList() {
        val activity = Robolectric.buildActivity(ZenneRoActivity::class.java).setup().get()
        settle(2500)
        val annual = activity.supportFragmentManager.findFragmentByTag("shipping_annual") as AnnualCalendarFragment
        activity.findViewById<View>(R.id.shipping_unlisted_layout)!!.performClick()
        settle()
        // deliv_calendar/unavailable: the gift with no delivery date, with its expected time of delivery
        val unlisted = annual.childFragmentManager.findFragmentByTag("shipping_unlisted") as DialogFragment
        val shown = texts(unlisted.dialog!!.window!!.decorView)
        assertTrue(shown.contains("ずわいがに 1.2kg"))
        assertTrue(shown.any { it.contains("2024年12月下旬頃") })
        assertFalse(shown.contains("宮崎牛 ロース 500g"))
    }
}
