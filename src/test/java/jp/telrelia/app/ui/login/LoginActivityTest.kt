package jp.telrelia.app.ui.login

import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.openedFrom
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The login screen, opened from the home tab's login card: a wrong password and a locked account
 * each show their error dialog and keep the user logged out; the right password logs in and opens
 * the main screen. Its coupon link opens the coupon page.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginActivityTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = null
    }
    @After fun stop() = ApiServerStub.stop()

    private fun loginScreen(): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        tapText(main.window.decorView, "ログイン")
        return openedFrom(main) as LoginActivity
    }

    /** Logs in with [id] and [password]; the texts of the dialog it leaves, closed with OK (none when it logged in). */
    private fun login(screen: LoginActivity, id: String, password: String): List<String> {
        screen.findViewById<TextView>(R.id.loginIdEditText)!!.text = id
        screen.findViewById<TextView>(R.id.passwordEditText)!!.text = password
        screen.findViewById<android.view.View>(R.id.loginButton)!!.performClick()
        settleMainLooper(1500)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val texts = views(dialog.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        tapText(dialog.window!!.decorView, "OK")
        settleMainLooper(200)
        return texts
    }

    @Test
    fun wrongPasswordAndLockedAccountAreRefusedTheRightPasswordLogsIn() {
        val screen = loginScreen()

        assertTrue(login(screen, ApiServerStub.LOGIN_ID, "wrong-pass1").contains("ログインIDまたはパスワードが正しくありません"))
        assertTrue(login(screen, ApiServerStub.LOCKED_LOGIN_ID, "password456").contains("アカウントがロックされています"))
        assertNull(Preference.appToken)

        assertEquals(emptyList<String>(), login(screen, ApiServerStub.LOGIN_ID, ApiServerStub.PASSWORD))
        assertEquals(MainActivity::class.java, openedFrom(screen).javaClass)
        assertNotNull(Preference.appToken)
    }

    @Test
    fun theCouponLinkOpensTheCouponPage() {
        val screen = loginScreen()
        tapText(screen.window.decorView, "クーポン")
        val page = openedFrom(screen) as WebViewActivity
        assertEquals("http://127.0.0.1:18080/coupon/", page.intent.getStringExtra(WebViewActivity.EXTRA_NEW_INTENT_URL))
    }
}
