/*
 * Holds the reply to a one-stop status update, with a required status plus an error and a
 * detail-free result that may each be null.
 */
package jp.telrelia.app.api.onestop

import jp.telrelia.app.api.APIResponseResultNoDetail
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

class OneStopApplyStatusUpdateResult(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: APIResponseResultNoDetail.ResultResponse?
) : ApiResponseStatusInterface, ApiResponseErrorInterface, APIResponseResultNoDetail
