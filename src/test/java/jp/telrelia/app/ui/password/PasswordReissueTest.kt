/*
 * Walks the forgotten-password flow on LoginActivity under Robolectric against ApiServerStub.
 * reissueForm opens the main screen, taps ログイン and then the forgot link, and the forms are filled
 * with type and tap. The code that the server puts in its outbox for the login address is fed to
 * the reset form. What is on show is read through frontPage, the last view of each nested fragment
 * container, so texts of pages stacked behind it are not mixed in. stop() resets the password
 * through the same two API calls, so the next test can log in with ApiServerStub.PASSWORD again.
 */
package jp.telrelia.app.ui.password

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.openedFrom
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * A forgotten password, from the login screen the home tab's login card opens: the reissue form
 * (mail address and the telephone number or a secret question's answer) has a code mailed, the
 * reset form takes it with a new password, and the completion page leads home, where the new
 * password logs in. Wrong answers and a wrong code are refused.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PasswordReissueTest {
    @Before fun start() {
        ApiServerStub.start()
        // Cleared so that MainActivity starts without a token and offers ログイン.
        Preference.appToken = null
    }
    @After fun stop() {
        // the account gets its first password back (the stand-in's data outlives the test)
        val reissue = mapOf("email" to ApiServerStub.LOGIN_ID, "auth_type" to "2", "secret_id" to "2", "secret_password" to "ぽち")
        // Secret question 2 answered ぽち, the pair the passing test also uses. The reply's
        // onetime_id ties the confirm call to this request.
        val reply = ApiServerStub.answer("forgot/reissue", ApiServerStub.Call(reissue, null)).body["result"] as Map<*, *>
        // The outbox is read after the reissue call, so it gives the code just issued; both
        // password fields carry the original password.
        ApiServerStub.answer("forgot/reissue/confirm", ApiServerStub.Call(mapOf("onetime_id" to (reply["detail"] as Map<*, *>)["onetime_id"] as String,
            "auth_code" to ApiServerStub.outbox.getValue(ApiServerStub.LOGIN_ID),
            "password" to ApiServerStub.PASSWORD, "password02" to ApiServerStub.PASSWORD), null))
        // Stopped only after the reset, which needs the server.
        ApiServerStub.stop()
    }

    private fun loginScreen(): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        tapText(main.window.decorView, "ログイン")
        return openedFrom(main) as LoginActivity
    }

    /** The reissue form of the login screen, with the address typed. */
    private fun reissueForm(): LoginActivity {
        val screen = loginScreen()
        tapText(screen.window.decorView, "パスワードをお忘れの方")
        settleMainLooper(1000)
        // Typed after settling, once the reissue form is in place.
        screen.type(R.id.email_edit, ApiServerStub.LOGIN_ID)
        return screen
    }

    /**
     * Sets the text directly, without key events, through setText, so any text watchers on the
     * field still run.
     */
    private fun LoginActivity.type(id: Int, text: String) { findViewById<TextView>(id)!!.text = text }

    /**
     * Every tap settles the looper, so the next step sees what the click brought about.
     */
    private fun LoginActivity.tap(id: Int) { findViewById<View>(id)!!.performClick(); settleMainLooper(1000) }

    /** The page drawn in front of the login screen's pages (each container's last view, down to a page). */
    private fun LoginActivity.frontPage(): View {
        // Only these containers are descended into.
        val containers = setOf(R.id.loginFragmentContainer, R.id.rootLayout, R.id.fragmentContainer)
        // Starting at rootLayout, each step moves to the last child, but only while the current
        // view is one of the containers. The first view that is not ends the sequence, and last()
        // returns it. If rootLayout's last child is a page's root, that root is returned; an empty
        // container gives getChildAt(-1), which is null, so the container itself is returned.
        return generateSequence(findViewById<View>(R.id.rootLayout)!!) { v ->
            (v as? android.view.ViewGroup)?.takeIf { v.id in containers }?.let { it.getChildAt(it.childCount - 1) }
        }.last()
    }

    /**
     * Collects every TextView under the front page, whether visible or not.
     */
    private fun LoginActivity.front(): List<String> = views(frontPage()).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun LoginActivity.secretAnswer(question: Int, answer: String) {
        tap(R.id.secret_radio_button)
        // question counts from 1 and spinner positions from 0, hence question - 1.
        findViewById<Spinner>(R.id.secret_spinner)!!.setSelection(question - 1)
        type(R.id.secret_answer_edit, answer)
        tap(R.id.submit_button)
    }

    private fun LoginActivity.reset(code: String, password: String) {
        type(R.id.confirmation_code_edit, code)
        type(R.id.new_password_edit, password)
        type(R.id.new_password_repeat_edit, password)
        // Settles once all three fields are filled, before the submit.
        settleMainLooper(500)
        tap(R.id.password_reset_submit)
    }

    @Test
    fun theMailedCodeSetsANewPasswordThatLogsIn() {
        val screen = reissueForm()
        // The same question and answer that stop() uses, so the server accepts them.
        screen.secretAnswer(2, "ぽち")
        // The code issued by the reissue just submitted.
        screen.reset(ApiServerStub.outbox.getValue(ApiServerStub.LOGIN_ID), "newpass456")
        assertTrue(screen.front().contains("パスワードを再設定しました"))
        // ホームへ is searched for on the front page only.
        tapText(screen.frontPage(), "ホームへ")
        assertEquals(MainActivity::class.java, openedFrom(screen).javaClass)

        // A new main screen and login screen, to prove the new password is the one the server now
        // holds.
        val login = loginScreen()
        login.type(R.id.loginIdEditText, ApiServerStub.LOGIN_ID)
        login.type(R.id.passwordEditText, "newpass456")
        login.tap(R.id.loginButton)
        assertEquals(MainActivity::class.java, openedFrom(login).javaClass)
        assertNotNull(Preference.appToken)
    }

    @Test
    fun wrongAnswersAreRefusedAWrongCodeLeadsBackToTheResetForm() {
        val screen = reissueForm()
        // Looks for the mismatch text in the latest dialog, then taps OK and settles whatever the
        // result, so the next step starts with the dialog closed. The !! throws if no dialog was
        // ever shown.
        fun refused(): Boolean = ShadowDialog.getLatestDialog()!!.window!!.decorView.let { dialog ->
            views(dialog).any { (it as? TextView)?.text == "ご登録の内容と一致しません" }.also { tapText(dialog, "OK"); settleMainLooper(200) }
        }
        screen.tap(R.id.tel_radio_button)
        // The telephone number 090-1234-0000 does not match the account.
        listOf(R.id.tel01_edit to "090", R.id.tel02_edit to "1234", R.id.tel03_edit to "0000").forEach { (id, part) -> screen.type(id, part) }
        screen.tap(R.id.submit_button)
        assertTrue(refused())
        // Question 1 with ぽち does not match; the matching pair is question 2.
        screen.secretAnswer(1, "ぽち")
        assertTrue(refused())

        screen.tap(R.id.tel_radio_button)
        // The first two parts stay as typed, and only the last becomes 5678; the reset form that
        // follows shows this number is accepted.
        screen.type(R.id.tel03_edit, "5678")
        screen.tap(R.id.submit_button)
        // 000000 is refused as the code, and the page shows its error.
        screen.reset("000000", "newpass456")
        assertTrue(screen.front().contains("認証コードが正しくありません"))
        // This link has to bring back the reset form without the error text.
        tapText(screen.frontPage(), "パスワードの再設定へ")
        settleMainLooper(200)
        assertFalse(screen.front().contains("認証コードが正しくありません"))
        assertTrue(screen.front().contains("パスワードを再設定する"))
    }
}
