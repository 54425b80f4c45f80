/*
 * Runs when the notification setting request is subscribed and reports the change to analytics:
 * the stored previous choice, the newly requested one and a timestamp, with the customer id and
 * push token. It runs before NotificationSettingSuccessAction stores the new value, so preSetting
 * still holds the old one.
 */
package app.notification

import io.reactivex.disposables.Disposable
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter as DateFormats
import app.mapper.TokyoZone

class NotificationSettingSubscribeAction(
    private val viewModel: NotificationSettingViewModel,
    private val customerId: String,
    private val pushToken: String,
    private val setting: Int //  1:通知設定ON 2:通知設定OFF
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        val preferenceStore = viewModel.preferenceStore
        // null when the setting has never been stored
        val isPushNotification = if (preferenceStore.sharedPreferences.contains("isPushNotification")) {
            preferenceStore.sharedPreferences.getBoolean("isPushNotification", false)
        } else {
            null
        }
        val preSetting = when (isPushNotification) {
            true -> "1"  // 1:通知設定ON
            false -> "2" // 2:通知設定OFF
            else -> ""
        }
        val currentSetting = setting.toString()
        // Current time in TokyoZone with milliseconds, and the offset written as a sign and four
        // digits.
        val currentTime = DateFormats.ofPattern("yyyy-MM-dd HH:mm:ss.SSSZZZ").format(
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(Date().time), TokyoZone.zone)
        )
        viewModel.analyticsDispatcher.trackAppNotificationAction(
            customerId,
            pushToken,
            preSetting,
            currentSetting,
            currentTime
        )
    }
}
