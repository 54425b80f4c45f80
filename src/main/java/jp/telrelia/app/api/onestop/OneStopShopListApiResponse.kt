/*
 * Models the one-stop shop list API response as Moshi maps it from JSON, with status, an optional
 * error and an optional result whose payload is Detail. Each @Json annotation ties a snake_case
 * JSON key to a property. Detail holds totals across all shops and nests a ShopListItem per shop.
 * Both nested classes implement model interfaces, so callers can read the parsed data through
 * those interfaces. Because error and result are nullable, callers must handle a response without
 * them.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.OneStopShopListItemInterface
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface

/**
 * 「ワンストップ店舗一覧取得」のAPIレスポンス。
 * 店舗ごとの件数・オンライン申請可否を保持する。
 */
data class OneStopShopListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<OneStopShopListApiResponse.Detail>
{
    /**
     * Result payload: the summed counts plus the per-shop list. Every field is non-null, so each
     * JSON key is expected in the result object.
     */
    data class Detail(

            // 注文数
            @Json(name = "total_order_count")
            override val totalOrderCount: Int,

            // 申請完了数
            @Json(name = "total_complete_count")
            override val totalCompleteCount: Int,

            // バッジ表示用件数
            @Json(name = "total_badge_count")
            override val totalBadgeCount: Int,

            // 店舗一覧
            @Json(name = "shop_list")
            override val shopList: List<ShopListItem>

    ) : OneStopShopListResponseInterface

    /**
     * One shop's row. The shop ID is a Long and the counts are Ints, each read from the key named
     * beside it.
     */
    data class ShopListItem(
            // 店舗ID
            @Json(name = "shop_id")
            override val shopId: Long,
            // 店舗名
            @Json(name = "shop_name")
            override val shopName: String,
            // 注文数
            @Json(name = "order_count")
            override val orderCount: Int,
            // 申請済み
            @Json(name = "complete_count")
            override val completeCount: Int,
            // バッジ表示用件数
            @Json(name = "badge_count")
            override val badgeCount: Int,

            // オンライン申請可否
            @Json(name = "can_onestop_online_apply")
            override val canOneStopOnlineApply: Boolean

    ) : OneStopShopListItemInterface

}
