// Stand-in for the Rtoaster recommendation server (its proxy), which cannot be had: served by
// ApiServerStub's HTTP server under /rtoaster/ (the SDK's proxy URL), it answers the SDK's tracking
// (track) with the location tracked and the time, and its recommendation (recommend) with one plain
// result for each element asked for that has contents here; contents are kept in memory by element
// id (set by tests), and an element without contents is left out of the answer. The home banner
// element's contents, unless a test sets them, are computed from the API stand-in's products: a
// link to the most reviewed product's page; the favourites' recommendation elements
// (rtoaster_favorite_recommend_N) hold the N-th most reviewed product, as JSON.
package server

import org.json.JSONObject
import java.util.Collections

object RtoasterServerStub {
    /** The contents of each recommendation element, by element id. */
    val contents: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** The locations tracked, oldest first. */
    val trackedLocations: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private var sessions = 0

    fun answer(path: String, body: String): ApiServerStub.Reply {
        val json = JSONObject(body.ifEmpty { "{}" })
        val location = json.optString("location")
        // The SDK asks for its API version's path: rtoaster/v5/track, rtoaster/v5/recommend.
        return when (path.substringAfterLast('/')) {
            "track" -> {
                trackedLocations.add(location)
                ApiServerStub.Reply(200, mapOf("resultType" to "SUCCESS", "trackingLocation" to location,
                    "trackingTimestamp" to System.currentTimeMillis()))
            }
            "recommend" -> {
                val ids = json.optJSONArray("elementIds")?.let { array -> (0 until array.length()).map { array.getString(it) } }.orEmpty()
                val results = ids.mapNotNull { id ->
                    (contents[id] ?: computed(id))?.let { mapOf("elementId" to id, "sessionId" to "session-${++sessions}", "type" to "plain", "media" to "app", "contents" to it) }
                }
                ApiServerStub.Reply(200, mapOf("resultType" to "SUCCESS", "trackingLocation" to location, "recommendResponseList" to results))
            }
            else -> ApiServerStub.Reply(404, emptyMap())
        }
    }

    /** Contents made from the stand-in's data: the home banner shows the most reviewed product. */
    private fun computed(elementId: String): String? = when (elementId) {
        "rtoaster_home_banner" -> ApiServerStub.products.maxByOrNull { it.reviewCount }?.let {
            "<a href=\"http://127.0.0.1:${ApiServerStub.PORT}/product/${it.id}\">${it.name}</a>"
        }
        else -> elementId.removePrefix("rtoaster_favorite_recommend_").toIntOrNull()?.let { n ->
            ApiServerStub.products.sortedByDescending { it.reviewCount }.getOrNull(n - 1)?.let {
                JSONObject(mapOf("product_id" to it.id, "name" to it.name, "main_list_image" to "http://127.0.0.1:${ApiServerStub.PORT}/img/${it.id}.png",
                    "price" to it.price, "review_count" to it.reviewCount, "review_level" to it.reviewStar)).toString()
            }
        }
    }
}
