/*
 * Turns an HTTP reply into either a RecommendationResult or an exception, all decided once in the
 * constructor. A 200 reply is parsed. Any exception thrown while parsing marks the response as
 * failed and not retryable. Any other status code gives an RtoasterHttpException that may be
 * retried. The result and error accessors each throw unless the matching outcome was recorded, so
 * callers should check isSuccess first.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.ElementId
import jp.co.elviro.rtoaster.core.data.IApiResult.ResultType
import jp.co.elviro.rtoaster.core.data.JsonRecommendationResult
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.PlainRecommendationResult
import jp.co.elviro.rtoaster.core.data.PopupRecommendationResult
import jp.co.elviro.rtoaster.core.data.PopupRecommendationResult.PopupType
import jp.co.elviro.rtoaster.core.data.RecommendationResult
import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentMedia
import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentType
import jp.co.elviro.rtoaster.core.data.SessionId
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterHttpException
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import jp.co.elviro.rtoaster.core.util.RtoasterWebApiParseException
import jp.co.elviro.rtoaster.core.util.map
import jp.co.elviro.rtoaster.core.util.w
import org.json.JSONException
import org.json.JSONObject

class RecommendationResponse(response: IHttpClient.Response) : IApiClient.Response() {
    override val isSuccess: Boolean
    override val canRetry: Boolean
    /**
     * Throws RtoasterIllegalStateException when parsing failed or the status was not 200.
     */
    override val result: RecommendationResult
        get() {
            return resultOrNull ?: throw RtoasterIllegalStateException()
        }
    /**
     * Throws RtoasterIllegalStateException for a successful response, because no exception was
     * stored.
     */
    override val error: Exception
        get() {
            return exceptionOrNull ?: throw RtoasterIllegalStateException()
        }

    private val resultOrNull: RecommendationResult?
    private val exceptionOrNull: Exception?

    init {
        var tmpResult: RecommendationResult? = null
        var tmpException: Exception? = null
        var tmpRetry = false

        // A 2xx status other than 200, such as 204, is treated like any other error code and
        // marked retryable.
        when (response.code) {
            200 -> {
                try {
                    // A null body throws at the !!, and the catch below turns that into a failed
                    // response.
                    tmpResult = createResult(response.body!!)
                } catch (e: Exception) {
                    tmpException = e
                }
            }
            else -> {
                tmpException = RtoasterHttpException(response.code, response.message)
                tmpRetry = true
            }
        }

        // Success depends only on whether an exception was recorded, so a 200 reply with an empty
        // recommendation list still counts as success.
        isSuccess = tmpException == null
        canRetry = tmpRetry
        resultOrNull = tmpResult
        exceptionOrNull = tmpException
    }

    @Throws(RtoasterWebApiParseException::class, JSONException::class)
    private fun createResult(body: ByteArray): RecommendationResult {
        // Kotlin's String(ByteArray) decodes the body as UTF-8.
        val json = JSONObject(String(body))

        // Result type.
        val resultType = with(json.getString("resultType")) {
            ResultType.toValue(this)
                    ?: throw RtoasterWebApiParseException("Failed to read result type.")
        }
        if (resultType != ResultType.SUCCESS) {
            throw RtoasterWebApiParseException("The result type isn't success.")
        }

        // Result location.
        val resultLocation = if (json.has(JSON_TRACKING_LOCATION)
                && !json.isNull(JSON_TRACKING_LOCATION))
            Location(json.getString(JSON_TRACKING_LOCATION)) else Location.empty

        // Results.
        val recommendationResults = json.getJSONArray(JSON_RECOMMEND_RESPONSE_LIST).run {
            map {
                // An array element that is not an object throws ClassCastException, which fails
                // the whole response.
                it as JSONObject

                val type = it.getString(JSON_TYPE)
                val contentType = ContentType.toValue(type)
                // The media field is read for every entry, even one whose type turns out to be
                // unknown.
                val media = ContentMedia.toValue(it.getString(JSON_MEDIA))

                // An unrecognised type only logs and yields null, which filterNotNull drops, but a
                // missing field on a known type throws JSONException and fails the entire
                // response.
                when (contentType) {
                    ContentType.PLAIN -> {
                        val elementId = ElementId(it.getString(JSON_ELEMENT_ID))
                        val sessionId = SessionId(it.getString(JSON_SESSION_ID))
                        val contents = it.getString(JSON_CONTENTS)
                        PlainRecommendationResult(resultLocation, contentType, media, elementId,
                                sessionId, contents)
                    }
                    ContentType.JSON -> {
                        val elementId = ElementId(it.getString(JSON_ELEMENT_ID))
                        val sessionId = SessionId(it.getString(JSON_SESSION_ID))
                        // The contents field is a string holding JSON, so it is parsed a second
                        // time; the same happens for popup entries.
                        val contents = JSONObject(it.getString(JSON_CONTENTS))
                        JsonRecommendationResult(resultLocation, contentType, media, elementId,
                                sessionId, contents)
                    }
                    ContentType.POPUP -> {
                        val elementId = ElementId(it.getString(JSON_ELEMENT_ID))
                        val sessionId = SessionId(it.getString(JSON_SESSION_ID))
                        val contents = JSONObject(it.getString(JSON_CONTENTS))
                        val popupType = PopupType.toValue(it.getString(JSON_POPUP_TYPE))
                        PopupRecommendationResult(resultLocation, contentType, media, elementId,
                                sessionId, contents, popupType)
                    }
                    else -> {
                        Logger.w(TAG, "The recommendation type is unknown. ${type}")
                        null
                    }
                }
            }.filterNotNull().toList()
        }

        return RecommendationResult(resultType, resultLocation, recommendationResults)
    }

    companion object {
        private const val TAG = "rtoaster.core.RecommendationResponse"

        const val JSON_TRACKING_LOCATION = "trackingLocation"
        const val JSON_RECOMMEND_RESPONSE_LIST = "recommendResponseList"

        const val JSON_ELEMENT_ID = "elementId"
        const val JSON_SESSION_ID = "sessionId"
        const val JSON_TYPE = "type"
        const val JSON_MEDIA = "media"
        const val JSON_CONTENTS = "contents"
        const val JSON_POPUP_TYPE = "popupType"
    }
}
