package donationhistory

import jp.telrelia.app.views
import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.donation.DonationHistoryFragment
import app.donationhistory2.DonationHistoryDeliveryReceiptService
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.util.Preference
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import app.donationhistory2.DonationHistoryFilteringService
import app.donationhistory2.DonationHistoryListService
import app.donationhistory2.OtherDonationHistoryRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiErrorResponse
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.LocalDateJsonAdapterSlashYYYYMMDD
import jp.telrelia.app.model.donationhistory.CouponAllianceIdJsonAdapter
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem
import jp.telrelia.app.ui.zennero.adapter.DeliveryCalendarStatus
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub
import zennero.ZenneRoRepo

/**
 * The donation history tab and the delivery calendar through the app's services and repositories,
 * against the API stand-in; error answers become the app's ApiStatusCodeError as its error
 * interceptor builds them (that interceptor is not in the build yet).
 */
class DonationHistoryTest {
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        ApiServerStub.start()
        val token = standInToken()
        val moshi = Moshi.Builder().add(CouponAllianceIdJsonAdapter()).add(LocalDateJsonAdapterSlashYYYYMMDD()).add(DeliveryCalendarStatus.JsonAdapter())
            .add(KotlinJsonAdapterFactory()).build()
        val errors = moshi.adapter(ApiErrorResponse::class.java)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val response = chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            if (response.code == 200) response else errors.fromJson(response.body!!.string())!!.let {
                throw ApiStatusCodeError.build(it.error.message, it.status.code, it.status.subcode, it.error.detail)
            }
        }.build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    @After fun stop() = ApiServerStub.stop()

    @Test
    fun historyOfAYearFiltersAndMarksAGiftReceived() {
        val list = DonationHistoryListService(retrofit)
        val history = list.getFilteredDonationHistory(null, "2024", null).blockingGet()
        assertEquals(listOf(9001L, 9002L), history.orderList.map { it.orderId })
        assertEquals(0, list.getFilteredDonationHistory(null, "2023", null).blockingGet().narrowDonateCount)

        val notReceived = mapOf(FilteringConditionParameterName.RECEIPT_STATUS to FilteringConditionMapValue("2", "未受領"))
        val choices = DonationHistoryFilteringService(retrofit).getFilteredHistory("2024", emptyMap()).blockingGet()
        assertEquals(1, choices.receiptStatusList.single { it.value == "2" }.count)
        assertEquals(listOf(9001L), list.getFilteredDonationHistory(notReceived, "2024", null).blockingGet().orderList.map { it.orderId })

        DonationHistoryDeliveryReceiptService(retrofit).checkDeliveryReceipt(9001L, "2024").blockingAwait()
        assertTrue(list.getFilteredDonationHistory(null, "2024", null).blockingGet().orderList.first { it.orderId == 9001L }.deliveryReceiptCheckFlg)
        assertEquals(emptyList<Long>(), list.getFilteredDonationHistory(notReceived, "2024", null).blockingGet().orderList.map { it.orderId })
    }

    @Test
    fun manualDonationIsCheckedByTheFormThenAddedEditedAndDeleted() {
        val repository = OtherDonationHistoryRepository(retrofit)
        val list = DonationHistoryListService(retrofit)
        val rules = repository.getOtherDonationHistoryRule().blockingGet().rules
        val amount = OtherDonationHistoryPostingFormItem.PaymentAmount(rules.paymentAmount)
        val values = mutableMapOf(amount to "", OtherDonationHistoryPostingFormItem.PaymentDate(rules.paymentDate, 2024) to "2024/07/01",
            OtherDonationHistoryPostingFormItem.Message(rules.message) to "山形県寒河江市")

        // The empty amount: the form's own check, before anything is sent; the server's rule refuses it too
        assertEquals(listOf(FormValidationError.RequiredInput), FormValidator.validate(amount.validationRule, values[amount]!!))
        val refused = repository.submitManualHistory(null, values).blockingGet()
        assertEquals(listOf("入力してください"), (refused as DonationHistoryPostingValidationError).validationErrorMessages.paymentAmount)

        values[amount] = "15000"
        repository.submitManualHistory(null, values).blockingAwait()
        val added = list.getOtherDonationHistory(null, "2024").blockingGet().orderList.single()
        assertEquals(listOf(15000L, "2024/07/01", "山形県寒河江市"), listOf(added.paymentTotal, added.paymentDate, added.message))

        values[amount] = "18000"
        repository.submitManualHistory(added.orderId, values).blockingAwait()
        assertEquals(listOf(18000L), list.getOtherDonationHistory(null, "2024").blockingGet().orderList.map { it.paymentTotal })

        repository.submitEmptyHistory(added.orderId).blockingAwait()
        assertEquals(0, list.getOtherDonationHistory(null, "2024").blockingGet().totalCount)
    }

    @Test
    fun calendarShowsTheYearThenOneMonthAndTheOrdersWithoutADate() {
        val calendar = ZenneRoRepo(retrofit)
        val year = calendar.fetchCalendar(1, 2024, 1, 12).blockingGet().monthList
        assertEquals(12, year.size)
        assertEquals(listOf(6), year.filter { it.totalCount > 0 }.map { it.month })

        val june = calendar.fetchCalendar(1, 2024, 6, 1).blockingGet().monthList.single()
        assertEquals(listOf("北海道産ホタテ貝柱 1kg"), june.list.map { it.productName })
        // Delivered once the gift is marked received (the history test may have done so), else dispatched
        val order = june.list.single()
        assertEquals(if (order.receiptFlag) DeliveryCalendarStatus.Delivered else DeliveryCalendarStatus.Dispatched, order.delivCalendarStatus)

        val unlisted = calendar.fetchUnlistedPage(1, false).blockingGet()
        assertEquals(listOf(9002L), unlisted.orderList.map { it.orderId })
    }
}

/**
 * The history tab as the user sees it: DonationHistoryFragment with its Telrelia and other-donation
 * lists, in the running application (its component, store and view models), against the API stand-in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DonationHistoryTabTest {
    private lateinit var token: String

    @Before
    fun start() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
    }

    @After fun stop() = ApiServerStub.stop()

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    private fun shown(v: View): Boolean = v.visibility == View.VISIBLE && (v.parent as? View)?.let { shown(it) } ?: true

    /** The rows of the Telrelia list on screen: (text, received check box or null). */
    private fun rows(activity: HistoryHost) = views(activity.view(R.id.history_telrelia_list)).filterIsInstance<TextView>()
        .filter { it !is CheckBox && shown(it) }.map { row -> row.text.toString() to ((row.parent as ViewGroup).getChildAt(1) as CheckBox).takeIf { shown(it) } }

    private fun serverReceived(orderId: Long): Boolean {
        @Suppress("UNCHECKED_CAST")
        val detail = (ApiServerStub.answer("donate/history", ApiServerStub.Call(mapOf("year" to "2024"), token)).body["result"] as Map<String, Any?>)["detail"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        return (detail["order_list"] as List<Map<String, Any?>>).single { (it["order_id"] as Number).toLong() == orderId }["delivery_receipt_check_flg"] as Boolean
    }

    /** Opens the tab on the year chosen on the main screen and makes it the visible page. */
    private fun openTab(year: String): HistoryHost {
        val activity = Robolectric.buildActivity(HistoryHost::class.java).setup().get()
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.yearSpinnerActionCreator().setYear(year)
        activity.supportFragmentManager.fragments.single().userVisibleHint = true
        settle()
        return activity
    }

    @Test
    fun historyOfTheChosenYearListsTheGiftsAndMarksOneReceived() {
        val activity = openTab("2024")
        assertEquals("テルリアの寄附 2件", (activity.view(R.id.history_telrelia_button) as TextView).text.toString())
        val before = rows(activity)
        assertEquals(listOf(true, true), listOf("北海道産ホタテ貝柱 1kg", "ずわいがに 1.2kg").mapIndexed { i, name -> before[i].first.contains(name) })
        // only the gift whose receipt can be confirmed has the check box
        assertEquals(listOf(true, false), before.map { it.second != null })
        if (before[0].second!!.isChecked) { before[0].second!!.performClick(); settle() }   // an earlier test may have marked it

        rows(activity)[0].second!!.performClick()
        settle()
        assertTrue(serverReceived(9001L))
        assertTrue(rows(activity)[0].second!!.isChecked)
        assertTrue(rows(activity)[0].first.endsWith("受け取り済み"))

        // the other tab shows the donations made elsewhere instead of the Telrelia list
        activity.view(R.id.history_other_button).performClick()
        settle()
        assertFalse(shown(activity.view(R.id.history_telrelia_list)))
        assertTrue(shown(activity.view(R.id.post_text)))
    }

    @Test
    fun uncheckingTakesTheReceivedMarkBack() {
        val activity = openTab("2024")
        val box = rows(activity)[0].second!!
        if (!box.isChecked) { box.performClick(); settle() }
        assertTrue(serverReceived(9001L))

        rows(activity)[0].second!!.performClick()
        settle()
        assertFalse(serverReceived(9001L))
        assertFalse(rows(activity)[0].second!!.isChecked)
    }

    @Test
    fun anotherYearShowsItsOwnEmptyHistory() {
        val activity = openTab("2023")
        assertEquals(emptyList<Any>(), rows(activity))
        assertEquals("テルリアの寄附 0件", (activity.view(R.id.history_telrelia_button) as TextView).text.toString())
    }
}

private fun AppCompatActivity.view(id: Int): View = findViewById<View>(id)!!

/** A plain host for the history tab, as the main screen's pager holds it. */
class HistoryHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(root.id, DonationHistoryFragment()).commitNow()
    }
}

/**
 * Donations made elsewhere as the user records them: the posting form (its own check of the amount),
 * then the detail screen, from which the donation is edited and deleted; against the API stand-in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h1600dp")
class OtherDonationScreensTest {
    private lateinit var token: String
    private val year = org.threeten.bp.LocalDate.now().year

    @Before
    fun start() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
    }

    @After fun stop() = ApiServerStub.stop()

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    private fun texts(a: Activity) = views(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** The user's donations made elsewhere in the year, as the stand-in keeps them: (amount, message). */
    @Suppress("UNCHECKED_CAST")
    private fun serverOther(): List<Pair<Any?, Any?>> {
        val detail = (ApiServerStub.answer("donate/history", ApiServerStub.Call(mapOf("year" to "$year", "kind" to "2"), token)).body["result"] as Map<String, Any?>)["detail"] as Map<String, Any?>
        return (detail["order_list"] as List<Map<String, Any?>>).map { it["payment_total"] to it["message"] }
    }

    private fun posting(intent: Intent) = Robolectric.buildActivity(DonationHistoryOtherPostingActivity::class.java, intent).setup().also { settle() }.get()

    private fun saveButton(a: Activity) = a.findViewById<View>(R.id.right_navigation_button)!!

    @Test
    fun anEmptyAmountIsCheckedByTheFormThenTheDonationIsRecorded() {
        val form = posting(Intent(RuntimeEnvironment.getApplication(), DonationHistoryOtherPostingActivity::class.java))
        val amount = form.findViewById<EditText>(R.id.amountInputField)!!
        amount.setText("")
        settle(500)
        assertTrue(texts(form).contains("入力してください"))
        assertFalse(saveButton(form).isEnabled)

        amount.setText("15000")
        views(form.window.decorView).filterIsInstance<EditText>().first { it.hint == "例：〇〇市" }.setText("山形県寒河江市")
        settle(500)
        assertFalse(texts(form).contains("入力してください"))
        saveButton(form).performClick()
        settle()
        assertTrue(serverOther().map { (it.first as Number).toLong() to it.second }.contains(15000L to "山形県寒河江市"))
        // the list that opened the form reloads on this result
        assertTrue(form.isFinishing)
        assertEquals(DonationHistoryOtherPostingActivity.RESULT_UPDATED, shadowOf(form).resultCode)
    }

    @Test
    fun theDetailEditsTheDonationThenDeletesIt() {
        ApiServerStub.answer("donate/manual_history_donation", ApiServerStub.Call(mapOf("mode" to "1", "payment_date" to "$year/05/01",
            "payment_amount" to "12000", "message" to "北海道紋別市"), token))
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        val item = (component.otherDonationHistoryActionCreator().api.fetchList(null, token).blockingGet() as app.result.Result.Success).value.orderList.first { it.message == "北海道紋別市" }
        val detail = Robolectric.buildActivity(DonationHistoryOtherDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationHistoryOtherDetailActivity::class.java).putExtra("item", item)).setup().also { settle() }.get()
        assertTrue(texts(detail).any { it.contains("12000") && it.contains("北海道紋別市") })

        // edit: the toolbar's edit opens the form on this donation; a new amount is saved and shown
        shadowOf(detail).clickMenuItem(R.id.menu_editing)
        val started = shadowOf(detail).nextStartedActivityForResult
        val form = posting(started.intent)
        assertEquals("12000", form.findViewById<EditText>(R.id.amountInputField)!!.text.toString())
        form.findViewById<EditText>(R.id.amountInputField)!!.setText("18000")
        settle(500)
        saveButton(form).performClick()
        settle()
        assertTrue(serverOther().map { (it.first as Number).toLong() to it.second }.contains(18000L to "北海道紋別市"))
        shadowOf(detail).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        settle()
        assertTrue(texts(detail).any { it.contains("18000") })

        // delete: the button asks first, then the donation is gone and the list is told to reload
        detail.findViewById<View>(R.id.delete_button)!!.performClick()
        settle(500)
        val sheet = detail.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<app.dialog.ChoiceSheet>().single()
        views(sheet.dialog!!.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "削除する" }.performClick()
        settle()
        assertFalse(serverOther().any { it.second == "北海道紋別市" })
        assertTrue(detail.isFinishing)
        assertEquals(2, shadowOf(detail).resultCode)
    }
}
