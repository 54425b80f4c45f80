// Stand-in for Firebase Analytics, which is not served; it keeps the user id and the logged events in
// memory instead of sending them to Firebase.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    var userId: String? = null
        private set

    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val CONTENT = "content"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
