package jp.telrelia.app.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ui.ApiErrorDialogFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The login screen as the user meets it: a wrong password shows the API's message in the error
 * dialog and keeps the user logged out; the right one stores the token, sends the device's
 * notification setting for the account and opens the main screen.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginActivityTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun settle(until: () -> Boolean) {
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
    fun wrongPasswordShowsTheErrorDialogRightPasswordLogsIn() {
        Preference.appToken = null
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(
            org.robolectric.RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<EditText>(R.id.loginIdEditText)!!.setText(ApiServerStub.LOGIN_ID)
        activity.findViewById<EditText>(R.id.passwordEditText)!!.setText("wrong-pass1")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is ApiErrorDialogFragment } }

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ApiErrorDialogFragment>().single()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("ログインIDまたはパスワードが正しくありません"))
        assertNull(Preference.appToken)
        dialog.dismiss()

        activity.findViewById<EditText>(R.id.passwordEditText)!!.setText(ApiServerStub.PASSWORD)
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        var next: android.content.Intent? = null
        settle { next = next ?: shadowOf(activity).nextStartedActivity; next != null && ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID) != null }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNotNull(Preference.appToken)
        assertNotNull(ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID))
    }
}
