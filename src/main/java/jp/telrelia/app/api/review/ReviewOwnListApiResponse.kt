/*
 * Moshi maps a paged review-list response into these data classes. The outer type fills the
 * status, error and result members of ApiResponseInterface. Its result wraps a Detail holding a
 * total count, a maximum page and the ReviewListItem entries. Each item pairs review fields, which
 * are all nullable, with product, shop, order, price and favorite fields, which are declared
 * non-null. createDate is read through the LocalDateTimeSlashYYYYMMDDHHMMSS qualifier rather than
 * a plain LocalDateTime adapter.
 */
package jp.telrelia.app.api.review

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.LocalDateTimeSlashYYYYMMDDHHMMSS
import jp.telrelia.app.model.review.ReviewStatus
import org.threeten.bp.LocalDateTime

data class ReviewOwnListApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ReviewOwnListApiResponse.Detail> {

    /**
     * Prints the same three properties, in order, as the generated data-class toString.
     */
    override fun toString(): String {
        return "ReviewOwnListApiResponse(status=$status, error=$error, result=$result)"
    }

    /**
     * One page of results: reviewList holds that page's items, and totalCount and maxPage come
     * straight from the JSON.
     */
    data class Detail(
            @Json(name = "total_count") val totalCount: Int,
            @Json(name = "max_page") val maxPage: Int,
            @Json(name = "review_list") val reviewList: List<ReviewListItem>
    ) {
        /**
         * Lists every constructor property in declaration order.
         */
        override fun toString(): String {
            return "Detail(totalCount=$totalCount, maxPage=$maxPage, reviewList=$reviewList)"
        }
    }

    /**
     * orderDetailId uses the same order_detail_id key that BelroRaApi.register sends, so an item's
     * value can be passed to that call.
     */
    data class ReviewListItem(
            @Json(name = "review_id") val reviewId: Long?,
            @Json(name = "review_title") val reviewTitle: String?,
            @Json(name = "comment") val comment: String?,
            @Json(name = "recommend_level") val recommendLevel: Int?,
            @Json(name = "create_date") @LocalDateTimeSlashYYYYMMDDHHMMSS val createDate: LocalDateTime?,
            @Json(name = "reviewer_name") val reviewerName: String?,
            @Json(name = "review_status") val reviewStatus: ReviewStatus?,
            @Json(name = "product_id") val productId: Long,
            @Json(name = "name") val name: String,
            @Json(name = "main_list_image") val mainListImage: String,
            @Json(name = "shop_id") val shopId: Int,
            @Json(name = "shop_name") val shopName: String,
            @Json(name = "order_detail_id") val orderDetailId: Long,
            @Json(name = "price") val price: Int,
            @Json(name = "favorite_flg") val favoriteFlg: Boolean
    ) {
        /**
         * Includes every one of the fifteen properties.
         */
        override fun toString(): String {
            return "ReviewListItem(reviewId=$reviewId, reviewTitle=$reviewTitle, comment=$comment, recommendLevel=$recommendLevel, createDate=$createDate, reviewerName=$reviewerName, reviewStatus=$reviewStatus, productId=$productId, name=$name, mainListImage=$mainListImage, shopId=$shopId, shopName=$shopName, orderDetailId=$orderDetailId, price=$price, favoriteFlg=$favoriteFlg)"
        }
    }
}
