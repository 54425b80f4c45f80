/*
 * Sends the user's notification on/off choice to the server and records it for analytics.
 * notificationEnabled starts from NotificationSettingHelper and can be changed before
 * submitNotificationSetting runs. That call sends 1 or 2 on an IO thread, reports the attempt on
 * subscribe and, on success, stores the choice and reports the result.
 */
package app.notification

import app.analytics2.FirebaseAnalyticsDispatcher
import app.flux3.ActionRelay
import app.notification2.NotificationRepository
import app.util.NotificationSettingHelper
import app.flux3.BaseActionCreator
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.util.Preference

class NotificationSettingViewModel(
    actionDispatcher: ActionRelay,
    val preferenceStore: NotificationRepository,
    val analyticsDispatcher: FirebaseAnalyticsDispatcher,
) : BaseActionCreator() {

    var notificationEnabled = NotificationSettingHelper.isEnabled(preferenceStore.notifications.manager)

    fun submitNotificationSetting() {


        val setting = if (notificationEnabled) 1 else 2
        val customerId = Preference.hashCustomerId ?: ""
        // Only the last 50 characters are sent, so a 120-character token keeps characters 71 to
        // 120; a missing token gives an empty string.
        val pushToken = Preference.appToken?.takeLast(50) ?: ""

        preferenceStore.notificationApi.setNotification(setting)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .doOnSubscribe(NotificationSettingSubscribeAction(this, customerId, pushToken, setting))
            .doOnSuccess(NotificationSettingSuccessAction(this, customerId, pushToken))
            .subscribe()
            .addTo(disposables)
    }
}
