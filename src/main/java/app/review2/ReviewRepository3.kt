/*
 * Declares the review requests as Singles: everyone's review list and its total count under one
 * map of filter conditions, one product's reviews, and the user's own reviews. Each call yields
 * one response or an error.
 */
package app.review2

import io.reactivex.Single
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.review.ProductReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewListSort
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface
import jp.telrelia.app.model.review.ReviewOwnResponseInterface

interface ReviewRepository3 {
    fun getReviewListTotalCount(criteria: Map<FilteringConditionParameterName, FilteringConditionMapValue>): Single<ReviewListTotalCountResponseInterface>

    /**
     * Takes the same criteria map as getReviewListTotalCount, plus a nullable page and a sort.
     */
    fun getReviewList2(page: Int?, sort: ReviewListSort, criteria: Map<FilteringConditionParameterName, FilteringConditionMapValue>): Single<ReviewListResponseInterface>

    fun getProductReviewList(page: Int?, productId: Long): Single<ProductReviewListResponseInterface>

    fun getOwnReviewList(page: Int?, sort: String?): Single<ReviewOwnResponseInterface>
}
