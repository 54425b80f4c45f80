/*
 * Wraps the availability check reply in the shared shape of a status, an optional error and an
 * optional result. The result's Detail holds a single OneStopStatus.
 */
package jp.telrelia.app.api.manage

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.manage.OneStopStatus
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface

class ToDoOneStopCheckApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?

) : ApiResponseInterface<ToDoOneStopCheckApiResponse.Detail> {
    /**
     * oneStopStatus is non-null, so a reply lacking this key cannot parse into a Detail.
     */
    data class Detail(
        @Json(name = "onestop_availability_status")
        override val oneStopStatus: OneStopStatus
    ) : ToDoOneStopCheckResponseInterface
}
