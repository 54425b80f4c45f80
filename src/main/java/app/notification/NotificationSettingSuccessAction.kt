/*
 * Runs when the notification setting request succeeds. It stores the view model's requested flag
 * under isPushNotification, which NotificationSettingSubscribeAction reads next time as the
 * previous setting. It then reports the current enabled state as 1 or 2, with a timestamp.
 */
package app.notification

import app.result.Result
import org.threeten.bp.format.DateTimeFormatter as DateFormats
import app.mapper.TokyoZone
import java.util.Date
import jp.telrelia.app.api.error.ApiException
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import app.util.NotificationSettingHelper

class NotificationSettingSuccessAction(
    private val viewModel: NotificationSettingViewModel,
    private val customerId: String,
    private val pushToken: String,
) : (Result<Unit, ApiException>) -> Unit {
    override fun invoke(apiResult: Result<Unit, ApiException>) {
        viewModel.preferenceStore.sharedPreferences.edit()
            .putBoolean("isPushNotification", viewModel.notificationEnabled)
            .apply()
        // Checked again through NotificationSettingHelper rather than taken from
        // notificationEnabled; apiResult itself is not read.
        val result = if (NotificationSettingHelper.isEnabled(viewModel.preferenceStore.notifications.manager)) {
            "1"
        } else {
            "2"
        }
        val currentTime = DateFormats.ofPattern("yyyy-MM-dd HH:mm:ss.SSSZZZ").format(
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(Date().time), TokyoZone.zone)
        )
        viewModel.analyticsDispatcher.trackFinishAppNotificationAction(
            customerId,
            pushToken,
            result,
            currentTime
        )
    }
}
