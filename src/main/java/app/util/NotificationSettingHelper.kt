package app.util

import androidx.core.app.NotificationManagerCompat

object NotificationSettingHelper {
    /** Whether the user lets this app post notifications (the system setting). */
    fun isEnabled(manager: NotificationManagerCompat): Boolean = manager.areNotificationsEnabled()
}
