/*
 * Holds one recommendation result whose contents are a JSON object, plus a popup type. That type
 * comes from a string value through PopupType.toValue, which falls back to UNKNOWN for any value
 * it does not recognise.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentMedia
import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentType
import jp.co.elviro.rtoaster.core.data.RecommendationResult.IResult
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.info

import org.json.JSONObject

class PopupRecommendationResult internal constructor(
    override val location: Location,
    override val contentType: ContentType,
    override val contentMedia: ContentMedia,
    override val elementId: ElementId,
    override val sessionId: SessionId,
    override val contents: JSONObject,
    val popupType: PopupType
) : IResult<JSONObject> {

    enum class PopupType(val value: String) {

        BANNER_IMAGE("image-url"),
        QUESTIONNAIRE("questionnaire"),
        UNKNOWN("unknown");

        companion object {
            private const val TAG = "rtoaster.core.PopupType"

            /**
             * Compares against each constant's value exactly and case-sensitively. For example,
             * "image-url" gives BANNER_IMAGE, while "Image-URL" gives UNKNOWN and logs an info
             * message. The literal "unknown" matches UNKNOWN directly, so it is not logged.
             */
            fun toValue(str: String): PopupType {
                return values().firstOrNull { it.value == str }
                    ?: UNKNOWN.also {
                        val message = "Unknown popup type $str"
                        Logger.info(TAG, message)
                    }
            }
        }

    }

}
