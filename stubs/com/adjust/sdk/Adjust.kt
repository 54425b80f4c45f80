// Stand-in for the Adjust SDK, which is not served; it keeps the configuration, the session state and
// the tracked events in memory instead of sending them to Adjust's servers.
package com.adjust.sdk

import android.content.Context

object Adjust {
    @JvmStatic
    var config: AdjustConfig? = null
        private set

    /** True between onResume and onPause, as the SDK's session tracking sees it. */
    @JvmStatic
    var isResumed: Boolean = false
        private set

    @JvmStatic
    val trackedEvents: MutableList<AdjustEvent> = mutableListOf()

    @JvmStatic
    var pushToken: String? = null
        private set

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun onResume() {
        isResumed = true
    }

    @JvmStatic
    fun onPause() {
        isResumed = false
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config != null) trackedEvents.add(event)
    }

    @JvmStatic
    fun setPushToken(token: String, context: Context) {
        pushToken = token
    }

    /** The device id Adjust hands out; here derived from the app token once the SDK is set up. */
    @JvmStatic
    fun getAdid(listener: OnAdidReadListener) {
        listener.onAdidRead(config?.let { "adid-" + it.appToken.hashCode().toUInt().toString(16) })
    }
}
