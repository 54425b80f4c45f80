package jp.telrelia.app.ui.setting

import jp.telrelia.app.standInToken
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub

/**
 * The notification setting: a logged-in user who switches the app's notifications off in the
 * device settings and comes back has the new setting sent (mystep/app_notification, 2 = off).
 */
@RunWith(AppTestRunner::class)
class NotificationSettingTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun switchedOffNotificationsAreSentWhenTheAppComesBack() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        Preference.appToken = standInToken()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("isPushNotification", true).commit()

        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        app.onStart(ProcessLifecycleOwner.get())

        val end = System.currentTimeMillis() + 5000
        while (ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID) != 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(2, ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID))
    }
}
