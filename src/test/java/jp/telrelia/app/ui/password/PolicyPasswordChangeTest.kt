package jp.telrelia.app.ui.password

import android.graphics.Rect
import android.view.View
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The forced password change: a login whose password breaks the policy shows the change form over
 * the login screen; a new password that breaks the rule is refused, one that keeps it shows its
 * strength and goes on to the confirmation page (戻る returns to the form); confirmed, the password
 * is changed and the user ends on the main screen, logged in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PolicyPasswordChangeTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = null
    }
    @After fun stop() {
        ApiServerStub.resetPolicyAccount()
        ApiServerStub.stop()
    }

    private fun LoginActivity.type(id: Int, text: String) { findViewById<TextView>(id)!!.text = text }

    private fun LoginActivity.tap(id: Int) { findViewById<View>(id)!!.performClick(); settleMainLooper(1000) }

    private fun LoginActivity.texts(): List<String> = views(window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** The texts of the dialog on show, which OK then closes. */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()!!.window!!.decorView.let { dialog ->
        views(dialog).mapNotNull { (it as? TextView)?.text?.toString() }.also { tapText(dialog, "OK"); settleMainLooper(500) }
    }

    private fun LoginActivity.newPassword(password: String) {
        type(R.id.policyNewPasswordEditText, password)
        type(R.id.policyNewPasswordRepeatEditText, password)
        settleMainLooper(1000)
    }

    @Test
    fun aPolicyBreakingLoginChangesThePasswordAndLogsIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        tapText(main.window.decorView, "ログイン")
        val screen = openedFrom(main) as LoginActivity
        screen.type(R.id.loginIdEditText, ApiServerStub.POLICY_LOGIN_ID)
        screen.type(R.id.passwordEditText, "password")
        screen.tap(R.id.loginButton)
        assertTrue(screen.texts().contains("パスワードがポリシーに違反しています。変更してください"))
        assertTrue(screen.findViewById<View>(R.id.policyNewPasswordEditText)!!.getGlobalVisibleRect(Rect()))
        assertNull(Preference.appToken)

        screen.newPassword("password")
        screen.tap(R.id.policyPasswordConfirmButton)
        assertTrue(dialogTexts().contains("8〜64文字の半角英小文字と数字を含めてください"))

        screen.newPassword("newpass789")
        assertTrue(screen.texts().contains("普通"))
        screen.tap(R.id.policyPasswordConfirmButton)
        assertTrue(screen.texts().contains("**********"))
        tapText(screen.window.decorView, "戻る")
        settleMainLooper(500)
        assertFalse(screen.texts().contains("**********"))

        screen.tap(R.id.policyPasswordConfirmButton)
        tapText(screen.window.decorView, "変更する")
        settleMainLooper(1000)
        assertTrue(dialogTexts().contains("パスワードを変更しました"))
        assertEquals(MainActivity::class.java, openedFrom(screen).javaClass)
        assertNotNull(Preference.appToken)
    }
}
