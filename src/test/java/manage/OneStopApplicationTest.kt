package manage

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.views
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.nri.en.ap.card.MyNumberCardReader
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import server.ApiServerStub

/**
 * The online one-stop application (OneStopActivity) from the manage tab, step by step as the user goes, in the running
 * application against the API stand-in and the card reader's stand-in (the card's PIN 1234, signing password ABC123).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class OneStopApplicationTest {
    private val year = LocalDate.now().year.toString()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var controller: ActivityController<OneStopActivity>
    private val screen get() = controller.get().findViewById<View>(R.id.fragment_container)!!

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After
    fun stop() {
        ApiServerStub.forgetOneStopApplications(9003L, 9005L)
        MyNumberCardReader.reset()
        ApiServerStub.stop()
    }

    /**
     * Two orders applied for: each row shows its own order as it is checked; the card read is followed by the loading
     * step, whose progress closes on the input step; the card held again signs; confirm, apply, completion. Its close
     * brings back the manage tab without the municipality's panel, the year's list loaded again: the municipality's
     * orders are applied online.
     */
    @Test
    fun twoOrdersAreAppliedForFromTheManageTabToTheCompletionAndTheTabFollows() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        tap(screen, "都城産 豚肉 切り落とし 4kg")
        settle(500)
        val rows = views(screen).filterIsInstance<CheckBox>()
        assertEquals(listOf(true, true), rows.map { it.isChecked })
        assertEquals(listOf("宮崎牛 ロース 500g", "都城産 豚肉 切り落とし 4kg"), rows.map { texts(it.parent as View).first { t -> t.isNotEmpty() } })
        assertEquals(listOf("2件選択中"), texts(screen).filter { it.endsWith("件選択中") })
        toPinStep()
        enterPins("1234", "ABC123")
        holdCard()
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current())
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        fillInput("ヤマダ", "03")
        tapId(R.id.onestopInputNext)
        holdCard()
        assertEquals(listOf(app.onestop.confirm.ConfirmFragment::class.java), current())
        assertEquals(listOf("フリガナ：ヤマダ タロウ", "電話番号：03-1234-5678"), texts(screen).filter { it.startsWith("フリガナ") || it.startsWith("電話番号：") })
        tapId(R.id.onestopConfirmAgree)
        tapId(R.id.onestopConfirmNext)
        assertEquals(listOf("2件のワンストップ特例申請が完了しました", "申請先：宮崎県都城市", "閉じる"), texts(screen))
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })

        tapId(R.id.onestop_request_complete_close)
        val back = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        controller.pause().stop().destroy()
        main.newIntent(back).restart().resume()
        settle()
        assertEquals(null, main.get().findViewById<View>(R.id.orderList))
        assertEquals(listOf("ワンストップ特例の対象 3件", "1", "宮崎県都城市", "山形県寒河江市", "1"), texts(main.get().findViewById(R.id.manageOneStopList)!!).drop(1))
        // home's one-stop count follows without a pull
        tap(main.get().findViewById(R.id.bottomNavigation)!!, "ホーム")
        settle()
        assertEquals("2/3", texts(main.get().findViewById(R.id.homeCollapsing)!!).let { it[it.indexOf("ワンストップ申請") + 1] })
    }

    /**
     * The PIN step: next waits for a four-digit PIN, a signing password of 6 to 16 capitals and digits and the consent,
     * a wrong field saying so. A wrong PIN: the card refuses it (two tries left) and the error sheet says so, its button
     * on show under its texts; the button leads back to the PIN step, where the right PINs read the card.
     */
    @Test
    fun aWrongPinShowsTheErrorSheetWhoseButtonLeadsBackToThePinStep() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        val activity = controller.get()
        type(R.id.supportPinInput, "123")
        type(R.id.electronicCertificatePinInput, "AB1")
        activity.findViewById<View>(R.id.supportPinInput)!!.requestFocus()
        tap(screen, "入力した暗証番号で本人確認することに同意する")
        settle(500)
        assertEquals(listOf(activity.getString(R.string.onestop_pin_support_error), activity.getString(R.string.onestop_pin_certificate_error)),
            texts(screen).filter { it == activity.getString(R.string.onestop_pin_support_error) || it == activity.getString(R.string.onestop_pin_certificate_error) })
        assertFalse(activity.findViewById<View>(R.id.onestopPinNext)!!.isEnabled)
        type(R.id.supportPinInput, "9999")
        type(R.id.electronicCertificatePinInput, "ABC123")
        settle(500)
        tapId(R.id.onestopPinNext)
        holdCard()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<app.onestop.error.OnestopErrorFragment>().single()
        val window = sheet.requireDialog().window!!.decorView
        assertEquals(listOf(activity.getString(R.string.onestop_error_personal_number_fail_title),
            activity.getString(R.string.onestop_error_personal_number_fail_warning, 2), activity.getString(R.string.onestop_error_code_format, "20000020"),
            activity.getString(R.string.onestop_error_open_card_reader)), texts(window))
        val button = sheet.binding.actionButton
        val place = IntArray(2).also { button.getLocationInWindow(it) }
        assertTrue("the button is ${button.width}x${button.height} at ${place[1]}", button.height > 0 && place[1] + button.height <= window.height)
        button.performClick()
        settle()
        assertEquals(listOf("MeltaRenFragment"), current().map { it.simpleName })
        enterPins("1234", "ABC123")
        holdCard()
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current())
    }

    /**
     * A third wrong PIN locks the card's PIN: the lock's sheet says so; its OK goes back to the order select, the order
     * still chosen. The card held again shows the locked card's sheet, not the lock's again.
     */
    @Test
    fun aThirdWrongPinShowsTheLockAndGoesBackToTheOrderSelect() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        val activity = controller.get()
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<app.onestop.error.OnestopErrorFragment>().single()
        repeat(3) { n ->
            if (n > 0) { sheet().binding.actionButton.performClick(); settle() }
            enterPins("9999", "ABC123")
            holdCard()
        }
        val window = sheet().requireDialog().window!!.decorView
        assertEquals(listOf(activity.getString(R.string.onestop_error_number_locked_in_title), activity.getString(R.string.onestop_error_number_lock_detail),
            activity.getString(R.string.onestop_error_code_format, "20021010"), "OK"), texts(window))
        tap(window, "OK")
        settle()
        assertEquals(listOf(app.ui.fragment.OneStopOrderFragment::class.java), current())
        assertEquals(listOf(true, false), views(screen).filterIsInstance<CheckBox>().map { it.isChecked })
        // the card held again, now locked: its sheet alone, the lock's does not come back with it
        toPinStep()
        enterPins("1234", "ABC123")
        holdCard()
        assertEquals(listOf(activity.getString(R.string.onestop_error_code_format, "20021020")), activity.supportFragmentManager.fragments
            .filterIsInstance<app.onestop.error.OnestopErrorFragment>().flatMap { texts(it.requireDialog().window!!.decorView).filter { t -> t.startsWith("エラーコード") } })
    }

    /** The PIN step shows the PIN typed a digit a box, masked, the box at the cursor marked (on). */
    @Test
    fun thePinStepShowsThePinADigitABox() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        type(R.id.supportPinInput, "12")
        settle(500)
        val boxes = listOf(R.id.onestopSupportPinBox1, R.id.onestopSupportPinBox2, R.id.onestopSupportPinBox3, R.id.onestopSupportPinBox4)
            .map { controller.get().findViewById<TextView>(it)!! }
        assertEquals(listOf("・", "・", "", ""), boxes.map { it.text.toString() })
        assertEquals(listOf(false, false, true, false), boxes.map { it.isEnabled })
    }

    /** The input step shows the name, address and birthday read from the card (its birthday 1980-04-01 as a date). */
    @Test
    fun theInputStepShowsTheIdentityReadFromTheCard() {
        toInputStep()
        assertEquals(listOf("山田　太郎", "宮崎県都城市姫城町6街区21号", "1980年4月1日"),
            listOf(R.id.onestopIdentityName, R.id.onestopIdentityAddress, R.id.onestopIdentityBirthday).map { controller.get().findViewById<TextView>(it)!!.text.toString() })
    }

    /** The input step's checks: the reading must be katakana and the phone number at least ten digits; the step stays. */
    @Test
    fun theInputStepKeepsANonKatakanaReadingAndAShortPhoneNumber() {
        toInputStep()
        fillInput("yamada", "0")
        tapId(R.id.onestopInputNext)
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current())
        assertEquals(listOf(controller.get().getString(R.string.invalid_name_input_error), controller.get().getString(R.string.invalid_error_7)),
            listOf(R.id.onestopLastNameError, R.id.onestopPhoneError).map { controller.get().findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }

    /**
     * A failed save (the order cancelled by the site meanwhile) shows the server's error and no completion: the
     * application is back on its order select under it, its orders loaded again (the cancelled one gone), to apply again or leave.
     */
    @Test
    fun aFailedSaveShowsTheErrorAndNoCompletion() {
        toInputStep()
        fillInput("ヤマダ", "03")
        tapId(R.id.onestopInputNext)
        holdCard()
        tapId(R.id.onestopConfirmAgree)
        try {
            ApiServerStub.cancelDonation(ApiServerStub.LOGIN_ID, 9003L)
            tapId(R.id.onestopConfirmNext)
            assertEquals(listOf(app.ui.fragment.OneStopOrderFragment::class.java), current())
            val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
            assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("寄附が見つかりません"))
            // the order select lists the shop's orders as they are now: the cancelled one gone, nothing chosen
            assertEquals(listOf("都城産 豚肉 切り落とし 4kg"), views(screen).filterIsInstance<CheckBox>().map { texts(it.parent as View).first { t -> t.isNotEmpty() } })
            assertEquals(listOf("0件選択中"), texts(screen).filter { it.endsWith("件選択中") })
        } finally {
            ApiServerStub.restoreCancelledDonations()
        }
    }

    /** Back on a step asks before leaving the application; leaving finishes it. */
    @Test
    fun backOnAStepAsksBeforeLeaving() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        controller.get().onBackPressed()
        settle(500)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("申請を中止しますか？"))
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        settle(500)
        assertTrue(controller.get().isFinishing)
    }

    /**
     * The session timeout: the application ends 90 minutes after it started, or 30 minutes after the user's last
     * action; an ended session is not revived by a later action.
     */
    @Test
    fun theSessionEndsNinetyMinutesAfterTheStartOrThirtyAfterTheLastAction() {
        val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as jp.telrelia.app.DaggerTelreliaAppComponent
        toOrderSelect()
        // the running application's own session (the view model its screens share)
        val session = androidx.lifecycle.ViewModelProvider(controller.get())[app.onestop2.OneStopViewModel::class.java]
        fun startedAgo(minutes: Long) = component.dispatcher().dispatch(actions.OneStopAction.SetStartDateTime(actions.OneStopStore.StartDateTime(org.threeten.bp.ZonedDateTime.now().minusMinutes(minutes))))
        startedAgo(89)
        settle(300)
        assertFalse(session.isSessionExpired())
        startedAgo(91)
        settle(300)
        assertTrue(session.isSessionExpired())
        startedAgo(0)
        component.dispatcher().dispatch(actions.OneStopAction.SetLimitAppActionTimeStamp(android.os.SystemClock.elapsedRealtime() - 1))
        settle(300)
        assertTrue(session.isSessionExpired())
        session.refreshSessionTimeout()
        settle(300)
        assertTrue(session.isSessionExpired())
    }

    /** The card agent's opening refused by the server (the order cancelled by the site meanwhile): the card scan step shows its error. */
    @Test
    fun aRefusedCardAgentOpeningShowsItsError() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        try {
            ApiServerStub.cancelDonation(ApiServerStub.LOGIN_ID, 9003L)
            enterPins("1234", "ABC123")
            val scan = controller.get().supportFragmentManager.fragments.filterIsInstance<app.onestop.cardscan.OneStopCardScanFragment>().single()
            val dialog = scan.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
            assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("寄附が見つかりません"))
        } finally {
            ApiServerStub.restoreCancelledDonations()
        }
    }

    /** The manage tab, the municipality's panel, its online application button: the application opens on the order select. */
    private fun toOrderSelect() {
        main = manageTab()
        tap(main.get().findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
        settle()
        tap(main.get().findViewById(R.id.orderList)!!, "オンライン申請")
        settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OneStopActivity::class.java.name, started.component!!.className)
        // Android pauses the main screen under the application's screens
        main.pause().stop()
        controller = Robolectric.buildActivity(OneStopActivity::class.java, started).setup()
        settle()
    }

    /** The chosen orders applied for: the checklist confirmed, the terms page loaded and agreed to; the PIN step follows. */
    private fun toPinStep() {
        tap(screen, "選択した寄附を申請する")
        settle()
        controller.get().findViewById<View>(R.id.onestopPrepareList)!!.scrollBy(0, 100000)
        settle(300)
        tap(screen, "すべて確認しました")
        settle(500)
        tap(screen, "次へ")
        settle()
        // the device's web view reports the terms page loaded
        val term = controller.get().supportFragmentManager.fragments.filterIsInstance<app.onestop.ui.OneStopTermFragment>().single()
        val web = term.childFragmentManager.fragments.filterIsInstance<jp.telrelia.app.ui.webview.WebViewFragment>().single()
        shadowOf(web.webView).webViewClient.run {
            onPageStarted(web.webView, shadowOf(web.webView).lastLoadedUrl, null)
            onPageFinished(web.webView, shadowOf(web.webView).lastLoadedUrl)
        }
        settle(500)
        tap(screen, "利用規約に同意する")
        settle(500)
        tap(screen, "次へ")
        settle()
        assertEquals(listOf("MeltaRenFragment"), current().map { it.simpleName })
    }

    /** One order applied for up to the input step: the right PINs, the card read and loaded. */
    private fun toInputStep() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        enterPins("1234", "ABC123")
        holdCard()
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current())
    }

    /** The PIN step: the card's PIN and signing password, the consent, next; the card scan step asks for the card. */
    private fun enterPins(pin: String, password: String) {
        type(R.id.supportPinInput, pin)
        type(R.id.electronicCertificatePinInput, password)
        tap(screen, "入力した暗証番号で本人確認することに同意する")
        settle(500)
        tapId(R.id.onestopPinNext)
    }

    /** The input step: the reading (the first name タロウ), the phone number's first part (then 1234, 5678), both checks. */
    private fun fillInput(last: String, phone1: String) {
        type(R.id.onestopLastNameInput, last)
        type(R.id.onestopFirstNameInput, "タロウ")
        listOf(R.id.onestopPhone1Input, R.id.onestopPhone2Input, R.id.onestopPhone3Input).zip(listOf(phone1, "1234", "5678")).forEach { (id, text) -> type(id, text) }
        tapId(R.id.onestopKanaCheck)
        tapId(R.id.onestopNumberCheck)
    }

    /** The user's card held to the phone: Android hands its NFC tag to the activity in front. */
    private fun holdCard() {
        controller.newIntent(MyNumberCardReader.touch(MyNumberCardReader.userCard))
        settle()
    }

    /** A field tapped (it takes the focus, the one before loses it) and typed into. */
    private fun type(id: Int, text: String) = controller.get().findViewById<EditText>(id)!!.run { requestFocus(); setText(text) }

    private fun current(): List<Class<out Fragment>> =
        controller.get().supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && it.isResumed }.map { it.javaClass }

    private fun tapId(id: Int) {
        controller.get().findViewById<View>(id)!!.performClick()
        settle()
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)

    /**
     * An order's status screen: its header offers the order's online application (not applied for: no second
     * application, no status), on once the order is set 申請中 there; the button opens the application for that order
     * alone, without the order select.
     */
    @Test
    fun theOrderStatusHeaderOpensTheOrdersOnlineApplication() {
        main = manageTab()
        val activity = main.get()
        tap(activity.findViewById(R.id.manageOneStopList)!!, "宮崎県都城市")
        settle()
        tap(activity.findViewById(R.id.orderList)!!, "宮崎牛 ロース 500g")
        settle()
        tap(views(activity.window.decorView).last { it.id == R.id.recyclerView }, "申請中")
        settle()
        val header = (views(activity.window.decorView).last { it.id == R.id.recyclerView } as android.view.ViewGroup).getChildAt(0)
        // after the product (name, date, amount)
        assertEquals(listOf("この寄附をオンライン申請する"), texts(header).drop(3))
        assertTrue(views(header).single { (it as? TextView)?.text == "この寄附をオンライン申請する" }.isEnabled)
        tap(header, "この寄附をオンライン申請する")
        settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OneStopActivity::class.java.name, started.component!!.className)
        assertEquals(listOf(9003L), started.getSerializableExtra("orderIdList"))
        assertFalse(started.getBooleanExtra("isNeedOrderBatchSelect", true))
    }

    /**
     * The card scan step: once the card agent is open its content takes the place of its progress: its step marks
     * light the second of five; its help link opens the card-reading help page.
     */
    @Test
    fun theCardScanStepShowsItsStepMarksAndItsHelpOnceTheCardCanBeRead() {
        toOrderSelect()
        tap(screen, "宮崎牛 ロース 500g")
        settle(500)
        toPinStep()
        // the card agent's opening (io work) held back: the step's progress shows until it is open
        val held = mutableListOf<Runnable>()
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.from { held += it } }
        enterPins("1234", "ABC123")
        assertEquals(View.VISIBLE, views(screen).single { it.id == R.id.onestopStepProgress }.visibility)
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null)
        held.forEach { it.run() }
        settle()
        assertEquals(View.GONE, views(screen).single { it.id == R.id.onestopStepProgress }.visibility)
        val (on, off) = listOf(R.drawable.onestop_step_active, R.drawable.onestop_step_inactive).map { controller.get().getDrawable(it)!!.constantState }
        assertEquals(listOf(on, on, off, off, off), views(screen).filterIsInstance<android.widget.ImageView>().map { it.drawable.constantState })
        tap(screen, "マイナンバーカードの読み取り方法")
        val help = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(controller.get().getString(R.string.onestop_card_scan_help_url), help.getStringExtra(jp.telrelia.app.ui.webview.WebViewActivity.EXTRA_NEW_INTENT_URL))
    }

    /** An order applied for online already, applied for again: the server's answer of a duplicated application (19) shows its sheet, no completion. */
    @Test
    fun aSecondApplicationOfAnAppliedOrderShowsTheDuplicatedApplicationSheet() {
        ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("year" to year, "order_id" to "9003", "onestop_status" to "2"), Preference.appToken))
        toInputStep()
        fillInput("ヤマダ", "03")
        tapId(R.id.onestopInputNext)
        holdCard()
        tapId(R.id.onestopConfirmAgree)
        tapId(R.id.onestopConfirmNext)
        val sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<app.onestop.error.OnestopErrorFragment>().single()
        assertEquals(controller.get().getString(R.string.onestop_error_application_duplicated_title), texts(sheet.requireDialog().window!!.decorView).first())
    }
}
