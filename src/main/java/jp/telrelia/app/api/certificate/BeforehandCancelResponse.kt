package jp.telrelia.app.api.certificate

import jp.telrelia.app.api.APIResponseResultNoDetail
import jp.telrelia.app.api.ApiNoDetailResponseInterface
import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.api.favorite.FavoriteOperationResponse

/**
 * Response of POST donation_certificate/cancel
 */
data class BeforehandCancelResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<FavoriteOperationResponse.ErrorDetail>?,
    override val result: APIResponseResultNoDetail.ResultResponse?,
) : ApiNoDetailResponseInterface<FavoriteOperationResponse.ErrorDetail>
