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

    private var adid: String? = null

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
        adid = java.util.UUID.randomUUID().toString().replace("-", "")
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

    /** The device id Adjust hands out; here made on this device when the SDK is set up, null before. */
    @JvmStatic
    fun getAdid(listener: OnAdidReadListener) {
        listener.onAdidRead(adid)
    }
}
