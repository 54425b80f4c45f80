/*
 * Pairs a response status with an error whose detail is typed as ApiErrorDetail, filling both
 * response interfaces at once.
 */
package jp.telrelia.app.api.error

import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

data class ApiErrorResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<ApiErrorDetail>
) : ApiResponseStatusInterface, ApiResponseErrorWithDetailInterface<ApiErrorDetail>
