/*
 * Holds the parsed suggestion response: the usual status, an optional error and an optional result
 * whose Detail echoes the keyword and lists the suggested words.
 */
package jp.telrelia.app.api.search.suggest

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

data class SuggestApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<SuggestApiResponse.Detail>?
) : ApiResponseInterface<SuggestApiResponse.Detail> {
    /**
     * queryId falls back to an empty string when query_id is missing. keyword and words have no
     * default.
     */
    data class Detail(
        @Json(name = "keyword") val keyword: String,
        @Json(name = "words") val words: List<String>,
        @Json(name = "query_id") val queryId: String = ""
    )
}
