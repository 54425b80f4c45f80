/*
 * Builds the body and URL of a recommendation call from the user info, the recommendation
 * parameter and an earlier tracking result. The base Request supplies the starting JSON, and
 * getJson adds the tracking user, timestamp, location, element IDs and app keys.
 * RecommendationResponse is the factory output that parses the reply.
 */
package jp.co.elviro.rtoaster.core.model

import android.net.Uri
import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.ITrackingResult
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import org.json.JSONArray
import org.json.JSONObject

class RecommendationRequest(
        apiBasicInfo: ApiBasicInfo,
        userInfo: IUserInfo,
        private val recommendationParameter: RecommendationParameter,
        private val trackingResult: ITrackingResult)
    : IApiClient.Request(apiBasicInfo, userInfo) {
    companion object {
        private const val PATH = "recommend"

        private const val JSON_TRACKING_TIMESTAMP = "trackingTimestamp"
        private const val JSON_ELEMENT_IDS = "elementIds"
    }

    override val responseFactory: IApiClient.ResponseFactory =
            IApiClient.ResponseFactory { response -> RecommendationResponse(response) }

    /**
     * Adds one path segment to the proxy URL, so a base ending in /api becomes /api/recommend.
     */
    override val url: Uri = apiBasicInfo.proxyUrl.buildUpon()
            .appendPath(PATH)
            .build()

    override fun getJson(): JSONObject {
            // The base class must return a JSON object here; the !! throws if it returns null.
            val json = super.getJson()!!

            // Sends trackingUserId rather than userId, so the ID matches the one used for
            // tracking.
            json.put("userId", userInfo.trackingUserId)
            json.put(JSON_TRACKING_TIMESTAMP, trackingResult.trackingTimestamp)
            json.put("location", trackingResult.trackingLocation.url)
            // Element IDs keep the order in which the parameter yields them.
            json.put(JSON_ELEMENT_IDS,
                    JSONArray().also { jsonElementIds->
                        for (elementId in recommendationParameter.elementIds) {
                            jsonElementIds.put(elementId)
                        }
                    }
            )
            // JSONObject.put replaces a key that is already present, so if the same key is
            // repeated only its last value is kept.
            json.put("appKeys",
                    JSONObject().also { jsonAppKeys ->
                        for ((key, value) in recommendationParameter.values.toMap()) {
                            jsonAppKeys.put(key, value)
                        }
                    }
            )

            return json
        }
}
