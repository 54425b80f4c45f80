// Stand-in for the Adjust SDK's configuration, which is not served; it only holds what the app sets.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var logLevel: LogLevel = LogLevel.INFO
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }
}
