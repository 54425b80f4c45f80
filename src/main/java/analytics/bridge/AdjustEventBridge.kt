/*
 * Forwards events raised by web page script to Adjust, tracking each with its JSON fields as
 * callback parameters.
 */
package analytics.bridge

import android.webkit.JavascriptInterface
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import org.json.JSONException
import org.json.JSONObject

class AdjustEventBridge : WebEventLogger {

  @JavascriptInterface
  override fun logEvent(name: String, jsonParams: String) {
    // A name with no token, or an empty one, tracks nothing.
    val eventToken = (AdjustEventTokens.activeEventTokens as Map<*, *>)[name] as String?
    if (!eventToken.isNullOrEmpty()) {
      val adjustEvent = AdjustEvent(eventToken)
      try {
        val json = JSONObject(jsonParams)
        val keys = json.keys()
        while (keys.hasNext()) {
          val key = keys.next()
          val value = json.optString(key, null)
          value?.let {
            adjustEvent.addCallbackParameter(key, it)
          }
        }
      } catch (e: JSONException) {
        // Malformed JSON is only printed; the event is still tracked with the parameters copied
        // before the failure.
        e.printStackTrace()
      }
      Adjust.trackEvent(adjustEvent)
    }
  }
}
