/*
 * Value classes that implement the review API's list interfaces. A Response holds Items, and each
 * Item holds one Review as its reviewContent. Being data classes, they compare by value and can be
 * copied with copy().
 */
package app.reviewlist

import jp.telrelia.app.model.review.ReviewContentInterface
import jp.telrelia.app.model.review.ReviewListItemInterface
import jp.telrelia.app.model.review.ReviewListResponseInterface
import org.threeten.bp.LocalDateTime

/** The review list as the app keeps it, built from the API response. */
object ReviewListModels {
    /**
     * totalCount and maxPage are nullable, so a response may carry neither.
     */
    data class Response(
        override val totalCount: Int?,
        override val maxPage: Int?,
        override val reviewList: List<ReviewListItemInterface>,
    ) : ReviewListResponseInterface

    data class Item(
        override val reviewContent: ReviewContentInterface,
        override val productId: Long,
        override val name: String,
        override val mainListImage: String,
        override val shopId: Int,
        override val shopName: String,
        override val price: Int,
        override val reviewCount: Int,
        override val favoriteFlg: Boolean,
    ) : ReviewListItemInterface

    /**
     * multiSkuProductName is the only var and defaults to null, so it can be set after the Review
     * is built.
     */
    data class Review(
        override val reviewId: Long,
        override val reviewTitle: String,
        override val comment: String,
        override val recommendLevel: Int,
        override val createDate: LocalDateTime,
        override val reviewerName: String,
        override var multiSkuProductName: String? = null,
    ) : ReviewContentInterface
}
