/*
 * Holds a settings store built from the context and a SetNotificationApi implementation created by
 * Retrofit. sharedPreferences must be assigned before it is read, or reading it throws.
 */
package app.notification2

import android.content.Context
import android.content.SharedPreferences
import app.settings.SettingsStore
import jp.telrelia.app.api.notification.SetNotificationApi
import retrofit2.Retrofit

class NotificationRepository(
    context: Context,
    retrofit: Retrofit,
) {
    lateinit var sharedPreferences: SharedPreferences
    val notifications = SettingsStore(context)
    val notificationApi: SetNotificationApi = retrofit.create(SetNotificationApi::class.java)
}
