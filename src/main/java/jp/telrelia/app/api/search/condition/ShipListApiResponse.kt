/*
 * Holds the ship/list response in the same status, error and result shape as the other list
 * responses. In a result, Detail wraps the ship_list entries, and Moshi maps each snake_case JSON
 * key through the @Json names.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

/**
 * ship/list の API レスポンス data class
 *
 * @param status レスポンス ステータス
 * @param error 処理失敗時のエラー内容
 * @param result 処理成功時のレスポンス情報
 */
data class ShipListApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse
        , override val error: ApiResponseErrorInterface.ErrorResponse?
        , override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ShipListApiResponse.Detail> {
    /**
     * The default empty list gives callers a list to iterate even when shipList is not supplied.
     */
    data class Detail(
            @Json(name = "ship_list")
            val shipList: List<ShipList> = listOf()
    )
    /**
     * shipId and shipCount are non-nullable and shipName may be null, so code that shows the list
     * needs a fallback for an entry without a name.
     */
    data class ShipList(
            @Json(name = "ship_id")
            val shipId: String
            ,@Json(name = "ship_name")
            val shipName: String?
            ,@Json(name = "ship_count")
            val shipCount: Long
    )
}
