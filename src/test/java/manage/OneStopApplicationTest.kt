package manage

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.content.Intent
import android.os.Looper
import android.view.View
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.DaggerTelreliaAppComponent
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import actions.OneStopAction
import actions.OneStopStore
import app.mapper.Base64Text
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.error.OneStopErrorType
import app.onestop.error.OnestopErrorFragment
import jp.co.nri.en.ap.card.MyNumberCard
import jp.co.nri.en.ap.card.MyNumberCardReader
import org.robolectric.android.controller.ActivityController

/** The online one-stop application (OneStopActivity) step by step, in the running application against the API stand-in. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OneStopApplicationTest {
    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() {
        ApiServerStub.stop()
        MyNumberCardReader.reset()
    }

    private lateinit var controller: ActivityController<OneStopActivity>

    private fun open(): OneStopActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneStopActivity::class.java)
            .putExtra("isNeedOrderBatchSelect", true).putExtra("year", "2024").putExtra("shopId", 1L)
        controller = Robolectric.buildActivity(OneStopActivity::class.java, intent)
        return controller.setup().get().also { settle() }
    }

    /**
     * Two orders through the steps: the select button counts the checked orders and is off with none; the prepare
     * checklist's next is off until it is confirmed; the terms come from the stand-in; the PIN step takes the PINs
     * and goes on to the card scan step.
     */
    @Test
    fun twoCheckedOrdersGoThroughThePrepareTermsAndPinStepsToTheCardScan() {
        val activity = open()
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(listOf("0件選択中"), texts(screen).filter { it.endsWith("件選択中") })
        assertFalse(view(screen, "選択した寄附を申請する").isEnabled)
        tap(screen, "北海道産ホタテ貝柱 1kg")
        tap(screen, "ずわいがに 1.2kg")
        settle(500)
        assertEquals(listOf("2件選択中"), texts(screen).filter { it.endsWith("件選択中") })
        tap(screen, "選択した寄附を申請する")
        settle()

        activity.findViewById<View>(R.id.onestopPrepareList)!!.scrollBy(0, 100000)
        settle(300)
        assertFalse(view(screen, "次へ").isEnabled)
        tap(screen, "すべて確認しました")
        settle(500)
        tap(screen, "次へ")
        settle()
        // the terms page from the stand-in loads in the step's web view (the device's web view reports it)
        val term = activity.supportFragmentManager.fragments.filterIsInstance<app.onestop.ui.OneStopTermFragment>().single()
        val web = term.childFragmentManager.fragments.filterIsInstance<jp.telrelia.app.ui.webview.WebViewFragment>().single()
        assertEquals("http://127.0.0.1:${ApiServerStub.PORT}/onestop/terms.html", shadowOf(web.webView).lastLoadedUrl)
        assertFalse((view(screen, "利用規約に同意する").parent as View).isEnabled)
        shadowOf(web.webView).webViewClient.run {
            onPageStarted(web.webView, shadowOf(web.webView).lastLoadedUrl, null)
            onPageFinished(web.webView, shadowOf(web.webView).lastLoadedUrl)
        }
        settle(500)
        tap(screen, "利用規約に同意する")
        settle(500)
        tap(screen, "次へ")
        settle()
        assertEquals(listOf("マイナンバーカードの暗証番号"), texts(screen).filter { it == "マイナンバーカードの暗証番号" })
        enterPins(activity, screen)
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        val pins = ((component.appStore().passwordState().value as com.gojuno.koptional.Optional<*>).toNullable() as jp.telrelia.app.model.onestop.MeltaRen)
        assertEquals(listOf("1234", "ABC123"), listOf(pins.supportPin.decode2(), pins.electronicCertificatePin.decode2()))
        // the kept PINs open the card scan step
        settle()
        assertEquals(listOf(app.onestop.cardscan.OneStopCardScanFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass }.filter { it.name.contains("CardScan") })
        assertEquals(listOf(activity.getString(R.string.title_onestop_card_scan)), texts(screen).filter { it == activity.getString(R.string.title_onestop_card_scan) })
        // the step asked the server for the agent's parameters and opened the card agent with them: the card reader (NFC) is on
        assertEquals(true, activity.viewModel.loading)
        // the user's card held to the phone (its PINs are the ones entered): it is read, and its holder becomes the
        // application's card identity, on which the card scan step asks for the loading step (the apply part's screen,
        // whose opening this test leaves pending)
        val store = component.appStore()
        controller.newIntent(MyNumberCardReader.touch(MyNumberCardReader.userCard))
        val end = System.currentTimeMillis() + 5000
        while (!store.myNumberIdentity().hasValue() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        val identity = app.mapper.RxUtils.currentValue(store.myNumberIdentity()) as jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
        assertEquals(listOf("山田　太郎", "宮崎県都城市姫城町6街区21号", "119800401"), listOf(identity.fullName, identity.address, identity.birthday))
        assertEquals(3, MyNumberCardReader.userCard.kenmenTries)
    }

    /**
     * A wrong PIN: the card refuses it (one try fewer), the PINs kept are dropped, and the error sheet says so; its
     * button goes back to the PIN step, and the right PINs then read the card.
     */
    @Test
    fun aWrongPinShowsTheErrorSheetAndTheRightOneThenReadsTheCard() {
        val activity = open()
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.dispatcher().dispatch(OneStopAction.SetMeltaRen(OneStopStore.PasswordPair(Base64Text("9999"), Base64Text("ABC123"))))
        activity.showScreen(OneStopCardScanFragment())
        settle()
        holdCard(controller, MyNumberCardReader.userCard)
        assertEquals(2, MyNumberCardReader.userCard.kenmenTries)
        assertEquals(com.gojuno.koptional.None, component.appStore().passwordState().value)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<OnestopErrorFragment>().single()
        assertEquals(OneStopErrorType.TicketPersonalNumberFail(2), sheet.onestopErrorType)
        // the sheet's rows: its title, the tries left, the card's error code
        val rows = texts(sheet.requireDialog().window!!.decorView)
        assertEquals(listOf(activity.getString(R.string.onestop_error_personal_number_fail_title),
            activity.getString(R.string.onestop_error_personal_number_fail_warning, 2), "Error code: 20000020"),
            rows.filter { it.startsWith("Personal number") || it.startsWith("Error code") })
        // its button leads back to the PIN step; there the right PINs read the card
        sheet.binding.actionButton.performClick()
        settle()
        assertEquals(app.meltaren.MeltaRenFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        val screen = activity.findViewById<View>(R.id.fragment_container)!!
        enterPins(activity, screen)
        holdCard(controller, MyNumberCardReader.userCard)
        assertEquals(3, MyNumberCardReader.userCard.kenmenTries)
        assertEquals("山田　太郎", (app.mapper.RxUtils.currentValue(component.appStore().myNumberIdentity()) as jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity).fullName)
    }

    /** The PIN step: the card's PIN and signing password, the agreement, next. */
    private fun enterPins(activity: OneStopActivity, screen: View) {
        activity.findViewById<EditText>(R.id.supportPinInput)!!.setText("1234")
        activity.findViewById<EditText>(R.id.electronicCertificatePinInput)!!.setText("ABC123")
        tap(screen, "入力した暗証番号で本人確認することに同意する")
        settle(500)
        tap(screen, "次へ")
        settle()
    }

    /** The card held to the phone: Android hands its NFC tag to the activity in front. */
    private fun holdCard(controller: ActivityController<OneStopActivity>, card: MyNumberCard) {
        controller.newIntent(MyNumberCardReader.touch(card))
        settle()
    }

    private fun view(root: View, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: throw AssertionError("no view shows $text")
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)
}
