/*
 * Lets JavaScript running in a WebView log Firebase Analytics events and set user properties. Each
 * call is passed straight to the injected FirebaseAnalytics instance.
 */
package app.analytics2

import android.os.Bundle
import android.webkit.JavascriptInterface

import com.google.firebase.analytics.FirebaseAnalytics

import org.json.JSONException
import org.json.JSONObject

import app.util4.jsonToBundle

class WebViewAnalyticsBridge(
    @JvmField val analytics: FirebaseAnalytics
) : AnalyticsJsInterface {

    @JavascriptInterface
    override fun logEvent(name: String, jsonParams: String) {
        // Malformed JSON still logs the event, only without parameters
        val bundle: Bundle? = try {
            JSONObject(jsonParams).jsonToBundle()
        } catch (e: JSONException) {
            null
        }
        analytics.logEvent(name, bundle)
    }

    /**
     * The name and the value, including a null value, are passed through unchanged.
     */
    @JavascriptInterface
    override fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }
}
