package jp.telrelia.app.ui.password

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.passwordchange.PasswordChangeFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.password.change.PasswordConfirmFragment
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The forced password change: a login whose password breaks the policy opens the change form in
 * the login screen; the current password is refused by the server's check, a new one goes on to
 * the confirmation screen, is set, and the user ends on the main screen, logged in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PolicyPasswordChangeTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() {
        ApiServerStub.resetPolicyAccount()
        ApiServerStub.stop()
    }

    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun policyViolationLoginChangesThePasswordAndLogsIn() {
        Preference.appToken = null
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<TextView>(R.id.loginIdEditText)!!.text = ApiServerStub.POLICY_LOGIN_ID
        activity.findViewById<TextView>(R.id.passwordEditText)!!.text = "password"
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is PasswordChangeFragment } }
        val change = activity.supportFragmentManager.fragments.filterIsInstance<PasswordChangeFragment>().single()
        assertTrue(texts(change.requireView()).contains("パスワードがポリシーに違反しています。変更してください"))
        assertNull(Preference.appToken)

        // the current password keeps the rule but is refused by policy_violation/confirm
        change.binding.memoField.setText("password")
        change.binding.nameField.setText("password")
        settle()
        change.binding.submitButton.performClick()
        settle { change.childFragmentManager.fragments.any { it is DialogFragment } }
        assertTrue(change.childFragmentManager.fragments.any { it is DialogFragment })
        assertTrue(activity.supportFragmentManager.fragments.none { it is PasswordConfirmFragment })

        change.binding.memoField.setText("newpass789")
        change.binding.nameField.setText("newpass789")
        settle { texts(change.requireView()).contains("普通") }
        change.binding.submitButton.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is PasswordConfirmFragment } }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<PasswordConfirmFragment>().single()
        assertTrue(texts(confirm.requireView()).contains("**********"))

        (confirm.requireView() as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().first { it.text == "変更する" }.performClick()
        }
        settle { confirm.childFragmentManager.findFragmentByTag("password_change_complete") != null }
        val done = confirm.childFragmentManager.findFragmentByTag("password_change_complete") as DialogFragment
        assertTrue(texts(done.dialog!!.window!!.decorView).contains("パスワードを変更しました"))
        (done.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(Preference.appToken)
    }
}
