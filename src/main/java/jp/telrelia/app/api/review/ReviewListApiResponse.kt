/*
 * Describes the JSON body of a review list reply for Moshi. ReviewListApiResponse carries a
 * status, an optional error and an optional result whose payload is Detail, and Detail holds the
 * paging counts plus the list of ReviewListItem entries. Each field is bound to its snake_case
 * JSON key through the q_2 annotation, and createDate is also tagged with
 * LocalDateTimeSlashYYYYMMDDHHMMSS for its conversion into a LocalDateTime.
 */
package jp.telrelia.app.api.review

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.LocalDateTimeSlashYYYYMMDDHHMMSS
import org.threeten.bp.LocalDateTime

/**
 * Error and result are both nullable, so a reply may carry either one, both or neither, and
 * callers must check them before reading Detail.
 */
data class ReviewListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ReviewListApiResponse.Detail> {

    /**
     * The counts are nullable, so a reply may leave them out, but reviewList is declared non-null
     * and is expected in every Detail.
     */
    data class Detail(
        @q_2(name = "total_count") val totalCount: Int?,
        @q_2(name = "max_page") val maxPage: Int?,
        @q_2(name = "review_list") val reviewList: List<ReviewListItem>
    )

    /**
     * Unlike the counts in Detail, every item field is declared non-null.
     */
    data class ReviewListItem(
        @q_2(name = "review_id") val reviewId: Long,
        @q_2(name = "review_title") val reviewTitle: String,
        @q_2(name = "comment") val comment: String,
        @q_2(name = "recommend_level") val recommendLevel: Int,
        @LocalDateTimeSlashYYYYMMDDHHMMSS
        @q_2(name = "create_date") val createDate: LocalDateTime,
        @q_2(name = "reviewer_name") val reviewerName: String,
        @q_2(name = "product_id") val productId: Long,
        @q_2(name = "name") val name: String,
        @q_2(name = "main_list_image") val mainListImage: String,
        @q_2(name = "shop_id") val shopId: Int,
        @q_2(name = "shop_name") val shopName: String,
        @q_2(name = "price") val price: Int,
        @q_2(name = "review_count") val reviewCount: Int,
        @q_2(name = "favorite_flg") val favoriteFlg: Boolean
    )
}
