/*
 * Builds a user-agent string once, at construction, by filling a string resource with a fixed app
 * version, the device name, the OS release and an empty final argument.
 */
package app.analytics3

import android.os.Build
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication

class AppInfo2(context: TelreliaApplication) {
    val userAgent: String

    init {
        val deviceName =
            run {
                val name = android.os.Build.DEVICE
                // Maps one device code to a display name; any other code passes through unchanged.
                mapOf("lynx" to "Pixel 7a")[name] ?: name
            }

        userAgent =
            context.getString(
                R.string.app_name_default_android,
                "3.34.2",
                deviceName,
                Build.VERSION.RELEASE,
                "",
            )
    }
}
