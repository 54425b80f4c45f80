/*
 * Holds the price-range list response: the status is always present, while error and result are
 * nullable. Inside a result, Detail carries the price_list entries, and Moshi maps each snake_case
 * JSON key to its property through the @Json names.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

/**
 * 価格帯一覧の API レスポンス data class
 *
 * @param status レスポンス ステータス
 * @param error 処理失敗時のエラー内容
 * @param result 処理成功時のレスポンス情報
 */
data class PriceListApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse
        , override val error: ApiResponseErrorInterface.ErrorResponse?
        , override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<PriceListApiResponse.Detail> {
    /**
     * The default empty list means a Detail built without priceList still holds a list that
     * callers can iterate.
     */
    data class Detail(
            @Json(name = "price_list")
            val priceList :List<PriceList> = listOf()
    )
    /**
     * priceId and priceCount are non-nullable, but priceName may be null, so display code must
     * handle an entry that has no name.
     */
    data class PriceList(
            @Json(name = "price_id")
            val priceId: String
            ,@Json(name = "price_name")
            val priceName: String?
            ,@Json(name = "price_count")
            val priceCount: Long
    )
}
