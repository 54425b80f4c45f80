// Stand-in for the Adjust SDK's event, which is not served; it holds the token and the callback parameters.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    val callbackParameters: MutableMap<String, String> = linkedMapOf()

    fun addCallbackParameter(key: String, value: String) {
        callbackParameters[key] = value
    }
}
