/*
 * Models the reply to marking a news item read: a status, a result with no detail, and an error
 * whose detail is read from the news_id key and identifies the item concerned.
 */
package jp.telrelia.app.api.news

import com.squareup.moshi.Json
import jp.telrelia.app.api.APIResponseResultNoDetail
import jp.telrelia.app.api.ApiNoDetailResponseInterface
import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

data class NewsReadResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<ErrorDetail>?,
    override val result: APIResponseResultNoDetail.ResultResponse?
) : ApiNoDetailResponseInterface<NewsReadResponse.ErrorDetail> {
    data class ErrorDetail(
        @Json(name = "news_id") override val newsId:Int
    ) : NewsReadErrorResponseInterface
}
