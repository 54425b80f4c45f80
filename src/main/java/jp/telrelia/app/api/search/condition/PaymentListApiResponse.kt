/*
 * Moshi-mapped response for the payment condition list, using the shared status, error and result
 * envelope. Each entry gives a payment id, an optional name and a count.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

data class PaymentListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<PaymentListApiResponse.Detail>?
) : ApiResponseInterface<PaymentListApiResponse.Detail> {
    /**
     * A missing "payment_list" key gives an empty list, not null.
     */
    data class Detail(
        @Json(name = "payment_list") val paymentList: List<PaymentListItem> = listOf()
    )

    /**
     * The name is nullable, so display code needs a fallback, while the id and count are required.
     */
    data class PaymentListItem(
        @Json(name = "payment_id") val paymentId: String,
        @Json(name = "payment_name") val paymentName: String?,
        @Json(name = "payment_count") val paymentCount: Long
    )
}
