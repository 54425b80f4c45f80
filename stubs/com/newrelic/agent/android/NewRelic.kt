// Stand-in for the New Relic agent, which is not served; it keeps the token, the settings and the
// current interaction name in memory instead of reporting to New Relic.
package com.newrelic.agent.android

import android.content.Context

class NewRelic private constructor(val applicationToken: String) {
    var loggingEnabled: Boolean = true
        private set
    var logLevel: Int = 0
        private set

    fun withLoggingEnabled(enabled: Boolean): NewRelic = apply { loggingEnabled = enabled }

    fun withLogLevel(level: Int): NewRelic = apply { logLevel = level }

    fun start(context: Context) {
        started = this
    }

    companion object {
        @JvmStatic
        var started: NewRelic? = null
            private set

        @JvmStatic
        var interactionName: String? = null
            private set

        @JvmStatic
        fun withApplicationToken(token: String): NewRelic = NewRelic(token)

        @JvmStatic
        fun setInteractionName(name: String) {
            interactionName = name
        }
    }
}
