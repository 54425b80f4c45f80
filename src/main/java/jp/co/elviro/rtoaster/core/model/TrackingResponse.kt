/*
 * Classifies an HTTP response once, in init, and then only exposes that verdict. A 200 response
 * has its body parsed into a TrackingResult, and any parse error becomes a non-retryable failure.
 * Any other status becomes a retryable RtoasterHttpException. result and error throw
 * RtoasterIllegalStateException when their value is absent, so callers check isSuccess first.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.IApiResult
import jp.co.elviro.rtoaster.core.data.ITrackingResult
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.TrackingResult
import jp.co.elviro.rtoaster.core.util.RtoasterHttpException
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import jp.co.elviro.rtoaster.core.util.RtoasterWebApiParseException
import org.json.JSONException
import org.json.JSONObject

/**
 * APIクライアント(Tracking)のレスポンスです。
 *
 * @param response レスポンス
 */
internal class TrackingResponse(response: IHttpClient.Response) : IApiClient.Response() {
    companion object {
        private const val JSON_LOCATION = "trackingLocation"
        private const val JSON_TIMESTAMP = "trackingTimestamp"
    }

    private val successFlag: Boolean
    private val retryFlag: Boolean
    private val parsedResult: ITrackingResult?
    private val failure: Exception?

    init {
        var success = true
        var retry = false
        var result: ITrackingResult? = null
        var error: Exception? = null
        if (response.code == 200) {
            //成功時は値をパースする。
            try {
                // A null body throws here and is caught below like any parse error.
                result = createResult(response.body!!)
            } catch (e: Exception) {
                error = e
                success = false
            }
        } else {
            //例外を記録
            error = RtoasterHttpException(response.code, response.message)
            // Only non-200 statuses are retryable. A 200 with a bad body is not retried.
            retry = true
            success = false
        }
        successFlag = success
        retryFlag = retry
        parsedResult = result
        failure = error
    }

    /**
     * 成功時の結果値を構築します。
     */
    @Throws(RtoasterWebApiParseException::class, JSONException::class)
    private fun createResult(body: ByteArray): ITrackingResult {
        // Kotlin's String(ByteArray) decodes as UTF-8.
        val bodyString = String(body)
        val json = JSONObject(bodyString)

        //レスポンスの検証
        val resultType = IApiResult.ResultType.toValue(json.getString(JSON_RESULT_TYPE))
                ?: throw RtoasterWebApiParseException("Failed to read result type.")
        // An unknown result type and a known non-success type both end as parse exceptions, with
        // different messages.
        if (resultType != IApiResult.ResultType.SUCCESS) {
            throw RtoasterWebApiParseException("The result type isn't success.")
        }

        // A missing or JSON-null location gives Location.empty, and a missing or null timestamp
        // gives null.
        return TrackingResult(
                if (json.has(JSON_LOCATION) && !json.isNull(JSON_LOCATION)) Location(json.getString(JSON_LOCATION)) else Location.empty,
                if (json.has(JSON_TIMESTAMP) && !json.isNull(JSON_TIMESTAMP)) json.getLong(JSON_TIMESTAMP) else null
        )
    }

    override val canRetry: Boolean get() = retryFlag

    override val isSuccess: Boolean get() = successFlag

    override val result: ITrackingResult get() {
        return parsedResult ?: throw RtoasterIllegalStateException()
    }

    override val error: Exception get() {
        return failure ?: throw RtoasterIllegalStateException()
    }
}
