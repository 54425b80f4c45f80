/*
 * Turns incoming FCM data messages into system notifications and registers refreshed push tokens.
 * In onMessageReceived, the whole data payload is copied into a Bundle and attached to both
 * activities that the notification opens. Posting waits until the user has agreed to the terms. In
 * onNewToken, the token goes to the Pusher server on that client's executor and is also handed to
 * Adjust. onDestroy clears the injected newsActionCreator.
 */
package jp.telrelia.app.service

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.solvania.pusher.ApiException2 as a_2
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import app.api.mapper.ApiEffects
import app.events.HomeViewModelContract
import fcm.BasePushListenerService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.util.Preference
import app.pusher.PostRequest
import app.pusher.RequestBundle
import app.pusher.SendTokenTask
import timber.log.Timber
import pusher.PusherManager
import pusher.PusherRef

class PusherFcmListenerService : BasePushListenerService() {

    @Inject
    lateinit var pusherRepository: HomeViewModelContract

    @Inject
    lateinit var newsActionCreator: ApiEffects

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val disposable = CompositeDisposable()
    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val noticeData = remoteMessage.data
        // Every data entry is copied as a string, so the opened activities receive the full
        // payload under "noticeBundleData".
        val bundle = Bundle(noticeData.size).apply {
            noticeData.keys.forEach {
                putString(it, noticeData[it])
            }
        }

        // A message with a missing or blank body produces no notification at all.
        val message = bundle.getString("body", "")
        if (message.isNullOrBlank()) {
            return
        }

        // The same push_id always gives the same request code and notification id, so a repeated
        // push replaces its earlier notification. FLAG_UPDATE_CURRENT then refreshes the stored
        // extras. Pushes without a push_id all share one id.
        val requestCode = bundle.getString("push_id", "").hashCode()
        val title = bundle.getString("title", "")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // With getActivities, the last intent is the one shown and the earlier ones form its back
        // stack. Tapping opens NotificationListActivity, and Back returns to MainActivity.
        val intents = arrayOf(
                Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("noticeBundleData", bundle),
                Intent(this, NotificationListActivity::class.java).putExtra("noticeBundleData", bundle)
        )

        val pending = PendingIntent.getActivities(this, requestCode, intents, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val smallIcon = R.drawable.status_icon
        val largeIcon = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.status_icon)

        val channelId = "news_channel"
        val channelName = "お知らせ"
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // this runs on every message.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)

        val notification = Notification.Builder(this, channel.id).apply {
            setContentIntent(pending)
            setTicker(title)
            setContentTitle(title)
            setContentText(message)
            setSmallIcon(smallIcon)
            setLargeIcon(largeIcon)
            setShowWhen(true)
            setWhen(System.currentTimeMillis())
            setAutoCancel(true)
        }.build()

        // The notification is built in every case, but it is only shown after the terms are
        // agreed.
        if (Preference.isAgreedTerms) {
            notificationManager.notify(requestCode, notification)
        }

    }

    // Sends the new token to the Pusher server, then hands it to Adjust
    override fun onNewToken(token: String) {
        // The Pusher send runs asynchronously on tokenSender's executor. Adjust receives the token
        // at once, without waiting for the Pusher result.
        val client = PusherManager.getClient()
        val tokenSender = client.tokenRequest
        val callback = PusherRef(client, token)
        val request: PostRequest
        try {
            request = tokenSender.postToken(token)
        } catch (e: a_2) {
            Timber.e(e, "json building error")
            Adjust.setPushToken(token, applicationContext)
            return
        }
        val responseHandler = tokenSender.handlerExecutor
        val executor = tokenSender.executor
        val task = SendTokenTask(RequestBundle(request, callback, executor, responseHandler))
        executor.execute(task)
        Adjust.setPushToken(token, applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        newsActionCreator.clear()
    }

}
