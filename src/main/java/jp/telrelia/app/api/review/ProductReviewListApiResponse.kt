/*
 * Describes the JSON body returned for one product's review list, as Moshi maps it by the
 * snake_case names in the @Json annotations. The outer response holds the status, an optional
 * error and an optional result. The result is a Detail holding the product summary, its paging
 * counts and the page's reviews.
 */
package jp.telrelia.app.api.review

import com.squareup.moshi.Json

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.LocalDateTimeSlashYYYYMMDDHHMMSS
import jp.telrelia.app.model.review.ReviewContentInterface

import org.threeten.bp.LocalDateTime

/**
 * Status is non-null, so a body without it fails parsing, while error and result may be null.
 */
data class ProductReviewListApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ProductReviewListApiResponse.Detail> {
    /**
     * Only multiSkuFlg and categoryList are nullable here; any other field that is missing or null
     * in the JSON makes Moshi's Kotlin-aware parsing fail.
     */
    data class Detail(
            @Json(name = "total_count") val totalCount: Int,
            @Json(name = "max_page") val maxPage: Int,
            @Json(name = "product_id") val productId: Long,
            @Json(name = "name") val name: String,
            @Json(name = "main_list_image") val mainListImage: String,
            @Json(name = "shop_id") val shopId: Int,
            @Json(name = "shop_name") val shopName: String,
            @Json(name = "price") val price: Int,
            @Json(name = "review_level") val reviewLevel : Double,
            @Json(name = "review_star") val reviewStar : Double,
            @Json(name = "partner_name") val partnerName: String,
            @Json(name = "favorite_flg") val favoriteFlg: Boolean,
            @Json(name = "multi_sku_flg") val multiSkuFlg: Boolean?,
            @Json(name = "category_list") val categoryList: List<CategoryListItem>?,
            @Json(name = "review_list") val reviewList: List<ReviewListItem>

    )

    data class CategoryListItem(
            @Json(name = "category_name") val categoryName: String
    )

    /**
     * Each entry satisfies ReviewContentInterface. createDate is turned into a LocalDateTime by
     * whatever adapter is registered for the LocalDateTimeSlashYYYYMMDDHHMMSS qualifier.
     * multiSkuProductName is a var, so callers can overwrite it after parsing.
     */
    data class ReviewListItem(
            @Json(name = "review_id") override val reviewId: Long,
            @Json(name = "review_title") override val reviewTitle: String,
            @Json(name = "comment") override val comment: String,
            @Json(name = "recommend_level") override val recommendLevel: Int,
            @Json(name = "create_date") @LocalDateTimeSlashYYYYMMDDHHMMSS override val createDate: LocalDateTime,
            @Json(name = "reviewer_name") override val reviewerName: String,
            @Json(name = "product_name") override var multiSkuProductName: String?

    ) : ReviewContentInterface
}
