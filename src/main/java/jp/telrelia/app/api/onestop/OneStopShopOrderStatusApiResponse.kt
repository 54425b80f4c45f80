/*
 * Moshi-mapped data classes for the JSON reply to an order-status request, nested under the shared
 * status/error/result envelope. The result's Detail holds one ENinshoResult, which carries a use
 * code and a list of per-application entries. Each class also implements a matching model
 * interface, so code typed against those interfaces can read these objects.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.ENinshoResultInterface
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusOneStopIdResponseInterface
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface

/**
 * Status is non-null, while error and result are nullable, so a reply may lack either one.
 */
data class OneStopShopOrderStatusApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<OneStopShopOrderStatusApiResponse.Detail> {

    data class Detail(
        @Json(name = "e_ninsho_result")
        override val eNinshoResult: ENinshoResult
    ) : OneStopShopOrderStatusResponseInterface

    /**
     * oneStopApplications falls back to an empty list only when a constructor call leaves it out.
     */
    data class ENinshoResult(
        @Json(name = "useCode")
        override val useCode: String,
        @Json(name = "onestop_id_list")
        override val oneStopApplications: List<OneStopApplication> = emptyList()
    ) : ENinshoResultInterface

    /**
     * Each entry in onestop_id_list uses camelCase JSON keys, unlike the snake_case keys on the
     * outer objects, and keeps every value as a String.
     */
    data class OneStopApplication(
        @Json(name = "onestopIdResult")
        override val onestopIdResult: String,
        @Json(name = "kifuBango")
        override val kifuBango: String,
        @Json(name = "kaisu")
        override val kaisu: String,
        @Json(name = "uktkBango")
        override val uktkBango: String,
        @Json(name = "teshutuDatetime")
        override val teshutuDatetime: String
    ) : OneStopShopOrderStatusOneStopIdResponseInterface
}
