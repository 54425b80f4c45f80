// Stand-in for the Pusher push server, which cannot be had: served by ApiServerStub's HTTP server
// under /pusher/ (the app's pusher_api_base_url), it records each device token registered
// (api/v2/devices/register_token) and each notification opening sent (api/v2/notifications/opened),
// as the JSON bodies the Pusher client posts, and answers 200 with an empty object.
package server

import org.json.JSONObject
import java.util.Collections

object PusherServerStub {
    /** The tokens registered, oldest first. */
    val registeredTokens: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The openings sent, oldest first, as the "opening" object of each request. */
    val openings: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())

    fun answer(path: String, body: String): ApiServerStub.Reply {
        val json = JSONObject(body)
        when (path.removePrefix("pusher/")) {
            "api/v2/devices/register_token" -> registeredTokens.add(json.getString("token"))
            "api/v2/notifications/opened" -> openings.add(json.getJSONObject("opening"))
            else -> return ApiServerStub.Reply(404, emptyMap())
        }
        return ApiServerStub.Reply(200, emptyMap())
    }
}
