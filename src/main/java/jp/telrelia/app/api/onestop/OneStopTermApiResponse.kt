/*
 * Moshi-mapped reply to the terms request, wrapped in the shared status/error/result envelope. Its
 * Detail keeps url and update_date as Strings and implements OneStopTermResponseInterface for
 * model-side callers.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface

/**
 * Only status is non-null, so error or result may be absent.
 */
data class OneStopTermApiResponse (
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
): ApiResponseInterface<OneStopTermApiResponse.Detail> {

    data class Detail(
            @Json(name = "url")
            override val url: String,
            @Json(name = "update_date")
            override val updateDate: String
    ): OneStopTermResponseInterface
}
