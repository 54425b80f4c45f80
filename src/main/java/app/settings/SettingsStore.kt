package app.settings

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The system's notification settings for this app, read through NotificationManagerCompat.
 */
class SettingsStore(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
