// Stand-in for the New Relic agent's instrumentation helpers, which are not served: the agent's
// build plugin rewrites calls to go through them; here they hand the call on to the platform
// (android.util.Log, URLConnection, JSONArray) without recording anything.
package com.newrelic.agent.android.instrumentation

import android.util.Log
import org.json.JSONArray
import java.net.URLConnection

object LogInstrumentation {
    @JvmStatic
    fun d(tag: String, message: String): Int = Log.d(tag, message)
}

object URLConnectionInstrumentation {
    @JvmStatic
    fun openConnection(connection: URLConnection): URLConnection = connection
}

object JSONArrayInstrumentation {
    @JvmStatic
    fun toString(json: JSONArray): String = json.toString()
}
