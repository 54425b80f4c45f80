package jp.telrelia.app.ui.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.PostingWebView
import jp.telrelia.app.R
import jp.telrelia.app.openedFrom
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * New member registration from the login screen: the address goes to the register API and the
 * success screen tells where the mail went; the mail's link, opened from outside as Android routes
 * it, verifies the address and 会員情報の登録へ opens the member form. Refused addresses and links
 * show their outcome.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [PostingWebView::class])
class RegistrationTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = null
        Preference.isAgreedTerms = true
    }
    @After fun stop() = ApiServerStub.stop()

    private fun registrationScreen(): RegistrationActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        tapText(main.window.decorView, "ログイン")
        val login = openedFrom(main) as LoginActivity
        tapText(login.window.decorView, "新規会員登録")
        return openedFrom(login) as RegistrationActivity
    }

    /** Sends [address] from the registration screen. */
    private fun register(screen: RegistrationActivity, address: String) {
        screen.findViewById<TextView>(R.id.registration_mail_input)!!.text = address
        screen.findViewById<android.view.View>(R.id.registration_submit)!!.performClick()
        settleMainLooper(1000)
    }

    /**
     * The mail's link, opened from the mail app: the activity Android resolves for it opens the main
     * screen and, over it, the screen that verifies the link; that one and the outcome it opens.
     */
    private fun openMailLink(id: String): Pair<MailRegistrationSuccessActivity, MailRegistrationCompleteActivity> {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("telrelia://member/verify?mode=regist&id=$id")).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        val opened = Robolectric.buildActivity(Class.forName(receiver).asSubclass(Activity::class.java), link.setClassName(app, receiver)).setup().get()
        val started = generateSequence { shadowOf(opened).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == MainActivity::class.java.name })
        val verifying = Robolectric.buildActivity(MailRegistrationSuccessActivity::class.java,
            started.first { it.component?.className == MailRegistrationSuccessActivity::class.java.name }).setup().get()
        return verifying to openedFrom(verifying) as MailRegistrationCompleteActivity
    }

    private fun title(screen: Activity) = screen.findViewById<TextView>(R.id.mail_registration_title)!!.text.toString()

    @Test
    fun theMailLinkVerifiesTheAddressAndLeadsToTheMemberForm() {
        val screen = registrationScreen()
        register(screen, "new.member@example.com")
        val success = openedFrom(screen) as MailRegistrationSuccessActivity
        assertEquals("new.member@example.com に確認メールを送信しました", success.findViewById<TextView>(R.id.mail_registration_success_title)!!.text.toString())

        val (verifying, outcome) = openMailLink(ApiServerStub.outbox.getValue("new.member@example.com"))
        assertEquals("メールアドレスの確認が完了しました", title(outcome))
        tapText(outcome.window.decorView, "会員情報の登録へ")
        // the outcome closes with its result, which Android hands back to the screen that opened it
        shadowOf(verifying).receiveResult(outcome.intent, shadowOf(outcome).resultCode, shadowOf(outcome).resultIntent)
        // the member form's page is posted the link's id and the transaction key the verification answered
        val form = openedFrom(verifying) as WebViewActivity
        val web = Shadow.extract<PostingWebView>(form.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().webView)
        assertEquals("http://127.0.0.1:18080/auth/confirm", web.postedUrl)
        val id = ApiServerStub.outbox.getValue("new.member@example.com")
        assertTrue(web.postedBody!!, web.postedBody!!.matches(Regex("id=$id&apptransactionkey=[0-9a-f-]{36}&mode=transaction")))
        assertTrue(verifying.isFinishing)
    }

    @Test
    fun refusedAddressesAndLinksShowTheirOutcome() {
        val screen = registrationScreen()
        fun refusal(address: String): List<String> {
            register(screen, address)
            val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
            return views(dialog).mapNotNull { (it as? TextView)?.text?.toString() }.also { tapText(dialog, "OK"); settleMainLooper(200) }
        }
        assertTrue(refusal("new.member").contains("メールアドレスを確認してください"))
        assertTrue(refusal(ApiServerStub.LOGIN_ID).contains("登録済みのメールアドレスです"))

        register(screen, "second.member@example.com")
        val id = ApiServerStub.outbox.getValue("second.member@example.com")
        openMailLink(id)
        assertEquals("登録済みのメールアドレスです", title(openMailLink(id).second))
        assertEquals("URLの有効期限が切れています", title(openMailLink("an-old-link").second))
    }
}
