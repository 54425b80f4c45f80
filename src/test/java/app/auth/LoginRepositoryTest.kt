package app.auth

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * A login's tokens outlive the access token: once it has expired, the next call (the notification
 * setting sent when the app comes back) is answered 401/6, TokenAuthenticator renews the pair with
 * the refresh token (token/token_update), TokenRefreshInterceptor keeps it, and the call goes through.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginRepositoryTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = null
    }
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheCallGoesThrough() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleMainLooper(1000)
        tapText(main.get().window.decorView, "ログイン")
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        login.get().findViewById<TextView>(R.id.loginIdEditText)!!.text = ApiServerStub.LOGIN_ID
        login.get().findViewById<TextView>(R.id.passwordEditText)!!.text = ApiServerStub.PASSWORD
        login.get().findViewById<android.view.View>(R.id.loginButton)!!.performClick()
        settleMainLooper(1500)
        // the login screen has finished: it closes over the main screen
        login.pause().stop().destroy()
        val first = Preference.appToken to Preference.refreshToken

        ApiServerStub.expireTokens()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        main.restart().resume()
        settleMainLooper(1500)

        assertEquals(2, ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID))
        assertNotEquals(first.first, Preference.appToken)
        assertNotEquals(first.second, Preference.refreshToken)
    }
}
