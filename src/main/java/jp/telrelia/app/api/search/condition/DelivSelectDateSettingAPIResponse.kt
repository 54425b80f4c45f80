/*
 * Moshi-mapped model for the "deliv select" condition response, where the standard status, error
 * and result envelope wraps a list of selection options, and each option carries a count and its
 * own list of shipping-month options, each with a count. The nested lists default to empty so that
 * code reading them need not handle null.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

/**
 * Status is always present, but error and result are nullable, so callers must null-check the
 * result before reading its Detail.
 */
data class DelivSelectDateSettingAPIResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<DelivSelectDateSettingAPIResponse.Detail>?
) : ApiResponseInterface<DelivSelectDateSettingAPIResponse.Detail> {
    /**
     * A missing "deliv_select_list" key leaves this as an empty list rather than null.
     */
    data class Detail(
        @Json(name = "deliv_select_list") val delivSelectItem: List<DelivSelectItem> = listOf()
    )

    /**
     * Id and count are required, but the display name may be null. ShippingMonthItem, by contrast,
     * requires its name.
     */
    data class DelivSelectItem(
        @Json(name = "deliv_select_id") val delivSelectId: String,
        @Json(name = "deliv_select_name") val delivSelectName: String?,
        @Json(name = "deliv_select_count") val delivSelectCount: Long,
        @Json(name = "shipping_month_list") val shippingMonthList: List<ShippingMonthItem> = listOf()
    )

    /**
     * All three fields are non-null, so JSON that lacks any of them fails to parse.
     */
    data class ShippingMonthItem(
        @Json(name = "shipping_month_id") val shippingMonthId: String,
        @Json(name = "shipping_month_name") val shippingMonthName: String,
        @Json(name = "shipping_month_count") val shippingMonthCount: Long,
    )
}
