/*
 * Moshi model of the requestReissue reply, with a status, an optional error typed with
 * ApiErrorDetail, and an optional result holding the onetime_id that the confirm calls take.
 */
package jp.telrelia.app.api.password.reissue

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.api.ApiResponseWithErrorDetailInterface
import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface

class EldeZaApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<ApiErrorDetail>?,
    override val result: ApiResponseResultInterface.ResultResponse<ResultDetail>?
) : ApiResponseWithErrorDetailInterface<ApiErrorDetail, EldeZaApiResponse.ResultDetail> {
    data class ResultDetail(
        @q_2(name = "onetime_id") override val onetimeId: String
    ) : EldeZaResponseInterface
}
