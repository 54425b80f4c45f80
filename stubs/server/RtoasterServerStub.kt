// Stand-in for the Rtoaster recommendation server (the SDK's proxy), which cannot be had: served by
// ApiServerStub's HTTP server under /rtoaster/ (the proxy URL the SDK's CoreDiContainer names, then
// its API version). It answers a tracking (track) with the tracked location and the time, and a
// recommendation (recommend) with that location and no recommended contents: no campaign runs here.
package server

import org.json.JSONObject

object RtoasterServerStub {
    fun answer(path: String, body: String): ApiServerStub.Reply {
        val location = runCatching { JSONObject(body).optString("location", "") }.getOrDefault("")
        return when (path.substringAfterLast('/')) {
            "track" -> ApiServerStub.Reply(200, mapOf("resultType" to "SUCCESS", "trackingLocation" to location,
                "trackingTimestamp" to System.currentTimeMillis()))
            "recommend" -> ApiServerStub.Reply(200, mapOf("resultType" to "SUCCESS", "trackingLocation" to location,
                "recommendResponseList" to emptyList<Any>()))
            else -> ApiServerStub.Reply(404, emptyMap())
        }
    }
}
