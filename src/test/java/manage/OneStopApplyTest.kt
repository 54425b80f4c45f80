package manage

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import actions.OneStopAction
import actions.OneStopStore
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.nri.en.ap.card.MyNumberCardReader
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.api.onestop.OneStopMyNumberStartApiResponse
import app.mapper.Base64Text
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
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
import org.robolectric.annotation.LooperMode
import org.threeten.bp.ZonedDateTime
import server.ApiServerStub

/**
 * The one-stop application's steps after the card read (OneStopActivity): loading, input, confirm, apply and
 * completion, in the running application against the API stand-in. Each test starts where the card step leaves the
 * flow: the card's identity kept in the store (SetMyNumberCardIdentity) and the loading step shown.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OneStopApplyTest {
    private val component get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After
    fun stop() {
        ApiServerStub.forgetOneStopApplications(9001L, 9002L)
        ApiServerStub.stop()
    }

    private lateinit var controller: org.robolectric.android.controller.ActivityController<OneStopActivity>

    /** The two orders of 2024's first shop, the application started [startedAgo] minutes ago, its card read. */
    private fun afterCardRead(startedAgo: Long = 0): OneStopActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneStopActivity::class.java)
            .putExtra("year", "2024").putExtra("shopId", 1L).putExtra("orderIdList", arrayListOf(9001L, 9002L))
        val activity = Robolectric.buildActivity(OneStopActivity::class.java, intent).setup().also { controller = it }.get()
        settle(500)
        component.dispatcher().dispatch(OneStopAction.SetStartDateTime(OneStopStore.StartDateTime(ZonedDateTime.now().minusMinutes(startedAgo))))
        component.dispatcher().dispatch(OneStopAction.SetMyNumberCardIdentity(object : OneStopMyNumberCardIdentity {
            override val fullName = "寄附　太郎"
            override val birthday = "119900315"
            override val address = "東京都千代田区1-1"
        }))
        settle(300)
        (activity as LoadingState).showScreen(onestop.OneStopLoadingFragment())
        settle()
        return activity
    }

    private fun fillInput(activity: OneStopActivity, last: String, first: String, phone: List<String>) {
        activity.findViewById<EditText>(R.id.onestopLastNameInput)!!.setText(last)
        activity.findViewById<EditText>(R.id.onestopFirstNameInput)!!.setText(first)
        listOf(R.id.onestopPhone1Input, R.id.onestopPhone2Input, R.id.onestopPhone3Input).zip(phone).forEach { (id, text) -> activity.findViewById<EditText>(id)!!.setText(text) }
        activity.findViewById<View>(R.id.onestopKanaCheck)!!.performClick()
        activity.findViewById<View>(R.id.onestopNumberCheck)!!.performClick()
        settle(300)
    }

    /** The input of two orders, up to the signing card scan. */
    private fun toSigning(activity: OneStopActivity) {
        fillInput(activity, "キフ", "タロウ", listOf("03", "1234", "5678"))
        tap(activity, R.id.onestopInputNext)
        assertEquals(listOf(app.onestop.cardscan.CardScanFragment::class.java), current(activity))
    }

    /** The card held again signs the application; the confirm step shows it, its apply button waiting for the agreement. */
    private fun signAndConfirm(activity: OneStopActivity) {
        holdCard(activity)
        assertEquals(listOf(app.onestop.confirm.ConfirmFragment::class.java), current(activity))
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(listOf("氏名：寄附　太郎", "フリガナ：キフ タロウ", "電話番号：03-1234-5678"),
            texts(screen).filter { it.startsWith("フリガナ") || it.startsWith("電話番号：") || it.startsWith("氏名") })
        // the donors' rows follow, then the agreement and the apply button
        val rows = firstRecycler(screen)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        settle(500)
        assertEquals(setOf("寄附者情報2", "受付番号：9002", "寄附 太郎"), texts(screen).filter { it == "寄附者情報2" || it == "受付番号：9002" || it == "寄附 太郎" }.toSet())
        assertFalse(activity.findViewById<View>(R.id.onestopConfirmNext)!!.isEnabled)
        tap(activity, R.id.onestopConfirmAgree)
    }

    /**
     * Where the card step leaves the agent: the PINs kept and the card agent opened with the stand-in's parameters
     * for the two orders (their param kept in the store, whose ric the signing card scan's apply param request sends).
     */
    private fun agentOpened(activity: OneStopActivity) {
        component.dispatcher().dispatch(OneStopAction.SetMeltaRen(OneStopStore.PasswordPair(Base64Text("1234"), Base64Text("ABC123"))))
        val p = ApiServerStub.answer("onestop/my_number/start", ApiServerStub.Call(mapOf("type" to "1", "year" to "2024", "shop_id" to "1", "order_id" to "9001,9002"), Preference.appToken)).body
            .let { ((it["result"] as Map<*, *>)["detail"] as Map<*, *>)["open_agent_param"] as Map<*, *> }.mapValues { it.value as String? }
        val param = OneStopMyNumberStartApiResponse.OpenAgentParam(p["url"]!!, p["sfn"]!!, p["ric"]!!, p["ked"]!!, p["epr"]!!, p["itv"]!!, p["hav"]!!, p["spm"])
        component.dispatcher().dispatch(OneStopAction.SetNinshoOpenAgentParam(app.result.Result.Success(param)))
        androidx.lifecycle.ViewModelProvider(activity)[NinshoViewModel::class.java].openAgent(param)
        settle(300)
    }

    /** The card held to the phone on the signing card scan: Android hands its NFC tag to the activity in front. */
    private fun holdCard(activity: OneStopActivity) {
        controller.newIntent(MyNumberCardReader.touch(MyNumberCardReader.userCard))
        settle()
    }

    /**
     * After the card read the loading step divides the card's name and loads the shop's orders, then the input
     * step follows and opens the signing card scan; the card held again signs the application; its entries, the
     * card's identity and both donors show on the confirm step, whose apply button waits for the agreement; the
     * apply step sends the agent's answer and the completion screen follows. The stand-in has both orders applied online;
     * the completion's close goes back to the main screen.
     */
    @Test
    fun twoOrdersGoFromTheCardReadThroughInputConfirmAndApplyToCompletion() {
        val activity = afterCardRead()
        agentOpened(activity)
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current(activity))
        val divided = (component.appStore().myNumberNameDivide().value as com.gojuno.koptional.Optional<*>).toNullable() as app.result.Result<*, *>
        assertEquals("太郎", (divided.value as jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface).kanjiMei)
        toSigning(activity)
        signAndConfirm(activity)
        tap(activity, R.id.onestopConfirmNext)
        assertEquals(listOf(jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragment::class.java), current(activity))
        assertTrue(texts(activity.findViewById<View>(R.id.fragment_container)!!).contains("ワンストップ特例申請が完了しました"))
        val orders = ApiServerStub.answer("onestop/order", ApiServerStub.Call(mapOf("year" to "2024", "shop_id" to "1"), Preference.appToken)).body
            .let { ((it["result"] as Map<*, *>)["detail"] as Map<*, *>)["order_list"] as List<Map<*, *>> }
        assertEquals(listOf(2, 2), orders.filter { it["order_id"] in listOf(9001L, 9002L) }.map { it["onestop_status"] })
        // close leaves for the main screen's to-do list
        tap(activity, R.id.onestop_request_complete_close)
        assertEquals(jp.telrelia.app.ui.main.MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The input step's checks: the reading must be katakana and the phone number at least ten digits; the step stays. */
    @Test
    fun theInputStepKeepsANonKatakanaReadingAndAShortPhoneNumber() {
        val activity = afterCardRead()
        fillInput(activity, "kifu", "タロウ", listOf("03", "1234", "567"))
        tap(activity, R.id.onestopInputNext)
        assertEquals(listOf(app.onestop3.OneStopInputFragment::class.java), current(activity))
        assertEquals(listOf(activity.getString(R.string.invalid_name_input_error), activity.getString(R.string.invalid_error_7)),
            listOf(R.id.onestopLastNameError, R.id.onestopPhoneError).map { activity.findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }

    /** A failed save (one of the orders was applied for on paper meanwhile) shows the stand-in's error and no completion. */
    @Test
    fun aFailedSaveShowsTheErrorAndNoCompletion() {
        val activity = afterCardRead()
        agentOpened(activity)
        toSigning(activity)
        signAndConfirm(activity)
        ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("order_id" to "9001", "onestop_status" to "1"), Preference.appToken))
        tap(activity, R.id.onestopConfirmNext)
        assertEquals(listOf(app.onestop.apply.OneStopLoadingFragment::class.java), current(activity))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().also { assertEquals(it.toString(), 1, it.size) }.single()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("申請できない寄附が含まれています"))
    }

    /** A wrong signing password: the card refuses to sign (one try fewer), no application is sent and the error sheet shows. */
    @Test
    fun aWrongSigningPasswordSignsNothing() {
        val activity = afterCardRead()
        agentOpened(activity)
        toSigning(activity)
        component.dispatcher().dispatch(OneStopAction.SetMeltaRen(OneStopStore.PasswordPair(Base64Text("1234"), Base64Text("ABC999"))))
        settle(300)
        holdCard(activity)
        assertEquals(4, MyNumberCardReader.userCard.certTries)
        MyNumberCardReader.reset()
        assertFalse(current(activity).contains(app.onestop.confirm.ConfirmFragment::class.java))
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<app.onestop.error.OnestopErrorFragment>().single()
        assertEquals(app.onestop.error.OneStopErrorType.ElectronicPersonalNumberFail(4), sheet.onestopErrorType)
    }

    /** Back on a step asks before leaving the application; leaving finishes it. */
    @Test
    fun backOnTheInputStepAsksBeforeLeaving() {
        val activity = afterCardRead()
        activity.onBackPressed()
        settle(500)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("申請を中止しますか？"))
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        settle(500)
        assertTrue(activity.isFinishing)
    }

    /**
     * The session timeout: the application ends 90 minutes after it started, or 30 minutes after the user's last
     * action (each action pushes the expiry on); an ended session is not revived by a later action.
     */
    @Test
    fun theSessionEndsNinetyMinutesAfterTheStartOrThirtyAfterTheLastAction() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneStopActivity::class.java).putExtra("year", "2024").putExtra("shopId", 1L)
        val activity = Robolectric.buildActivity(OneStopActivity::class.java, intent).setup().get()
        val session = androidx.lifecycle.ViewModelProvider(activity)[app.onestop2.OneStopViewModel::class.java]
        fun startedAgo(minutes: Long) = component.dispatcher().dispatch(OneStopAction.SetStartDateTime(OneStopStore.StartDateTime(ZonedDateTime.now().minusMinutes(minutes))))
        startedAgo(89)
        settle(300)
        assertFalse(session.isSessionExpired())
        startedAgo(91)
        settle(300)
        assertTrue(session.isSessionExpired())
        startedAgo(0)
        component.dispatcher().dispatch(OneStopAction.SetLimitAppActionTimeStamp(android.os.SystemClock.elapsedRealtime() - 1))
        settle(300)
        assertTrue(session.isSessionExpired())
        session.refreshSessionTimeout()
        settle(300)
        assertTrue(session.isSessionExpired())
    }

    private fun firstRecycler(v: View): androidx.recyclerview.widget.RecyclerView =
        (v as? androidx.recyclerview.widget.RecyclerView) ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { firstRecycler(v.getChildAt(it)) }.getOrNull() }

    private fun current(activity: OneStopActivity): List<Class<out Fragment>> =
        activity.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && it.isResumed }.map { it.javaClass }

    private fun tap(activity: OneStopActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        settle()
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)
}
