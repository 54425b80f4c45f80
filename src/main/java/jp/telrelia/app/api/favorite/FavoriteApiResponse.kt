/*
 * Moshi model for the favorite list response: a status, an optional error and an optional result
 * whose detail holds the total count, the page limit and the items.
 */
package jp.telrelia.app.api.favorite

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.favorite.FavoriteItemInterface
import jp.telrelia.app.model.favorite.FavoriteResponseInterface

/**
 * Error and result are both nullable, so a parsed response can carry either one, both or neither.
 */
class FavoriteApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?)
    : ApiResponseInterface<FavoriteApiResponse.Detail> {
    /**
     * The list defaults to empty, so a payload without a "list" key still builds a Detail with no
     * items.
     */
    data class Detail(
           @Json(name = "count")override val favoriteCount: Int,
            @Json(name = "max_page")override val maxPage: Int,
            @Json(name = "list") override val favoriteItemList: List<FavoriteItem> = emptyList()
    ) : FavoriteResponseInterface

    /**
     * Only productId, reviewCount and reviewStar are non-null, so name, image, season, price and
     * shop may be missing from the payload.
     */
    data class FavoriteItem(
            @Json(name = "product_id") override val productId: Long,
            override val name: String?,
            @Json(name = "main_list_image")override val mainListImage: String?,
            @Json(name = "deliv_season")override val delivSeason: String?,
            override val price: Long?,
            @Json(name = "shop_name")override val shopName: String?,
            @Json(name = "review_count") override val reviewCount: Long,
            @Json(name = "review_star") override val reviewStar: Double
    ) : FavoriteItemInterface
}
