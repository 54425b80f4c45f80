package jp.telrelia.app.service

import jp.telrelia.app.standInToken
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.networkUp
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.views
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import server.PusherServerStub
import java.util.concurrent.TimeUnit

/**
 * A push from FCM (the Firebase Messaging stand-in hands the service a message): shown on the
 * notices channel only once the terms are agreed; tapping it opens the notice list over the main
 * screen, and once online the opening reaches the Pusher server.
 */
@RunWith(AppTestRunner::class)
class PushNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun logIn() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun receive(pushId: String) {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("push_id", pushId).putExtra("title", "お知らせ").putExtra("body", "配送日が決まりました")
        Robolectric.buildService(PusherFcmListenerService::class.java, message).create().startCommand(0, 1).destroy()
    }

    @Test
    fun aPushBeforeTheTermsAreAgreedIsNotShown() {
        Preference.isAgreedTerms = false
        receive("6")
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aTappedPushOpensTheNoticeListAndItsOpeningReachesPusher() {
        Preference.isAgreedTerms = true
        PusherServerStub.openings.clear()
        receive("7")
        val shown = notifications.allNotifications.single()
        assertEquals("news_channel", shown.channelId)
        assertEquals("配送日が決まりました", shown.extras.getString("android.text"))

        // the user taps it: the main screen, then the notice list over it
        shown.contentIntent.send()
        val tapped = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        assertEquals(listOf(MainActivity::class.java.name, NotificationListActivity::class.java.name), tapped.map { it.component!!.className })
        val list = Robolectric.buildActivity(NotificationListActivity::class.java, tapped.last()).setup()
        settleMainLooper(1000)
        assertEquals("2024/01/26 09:00", (views(list.get().binding.recyclerView).first { it.id == R.id.notificationDate } as TextView).text)

        // online, Pusher's queue sends the opening (PusherTrackingNotificationOpeningTask)
        networkUp()
        val end = System.currentTimeMillis() + 20_000
        while (PusherServerStub.openings.isEmpty() && System.currentTimeMillis() < end) settleMainLooper(200)
        assertEquals(listOf(7), PusherServerStub.openings.map { it.getInt("push_id") })
        list.pause().stop().destroy()
        // the process lifecycle sends its stop after a delay: let it, so later tests start in the background
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }
}
