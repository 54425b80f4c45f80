package jp.telrelia.app.ui.setting

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.R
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
 * The notification setting: a logged-in user who leaves the app, switches its notifications off
 * (then on again) in the device settings and comes back has the new setting sent
 * (mystep/app_notification, 1 = on, 2 = off), through an expired access token renewed with the refresh token.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationSettingTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun notificationsSwitchedInTheDeviceSettingsAreSentWhenTheAppComesBack() {
        // logged in from the home tab's card, each screen stopped as the next opens over it
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleMainLooper(1000)
        tapText(home.get().window.decorView, "ログイン")
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home.get()).nextStartedActivity)
        home.pause().stop()
        login.setup()
        login.get().findViewById<TextView>(R.id.loginIdEditText)!!.text = ApiServerStub.LOGIN_ID
        login.get().findViewById<TextView>(R.id.passwordEditText)!!.text = ApiServerStub.PASSWORD
        login.get().findViewById<View>(R.id.loginButton)!!.performClick()
        settleMainLooper(1500)
        login.pause().stop()
        home.restart().resume()
        settleMainLooper(1000)
        val device = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun switchAway(on: Boolean): Int? {
            home.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the app is in the background
            device.setNotificationsEnabled(on)
            home.restart().resume()
            settleMainLooper(1000)
            return ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID)
        }
        assertEquals(2, switchAway(false))
        // the access token expires meanwhile: the setting's call is answered 401/6, TokenAuthenticator renews the pair
        // with the refresh token (token/token_update), TokenRefreshInterceptor keeps it, and the call goes through
        val first = Preference.appToken to Preference.refreshToken
        ApiServerStub.expireTokens()
        assertEquals(1, switchAway(true))
        assertNotEquals(first.first, Preference.appToken)
        assertNotEquals(first.second, Preference.refreshToken)
    }
}
