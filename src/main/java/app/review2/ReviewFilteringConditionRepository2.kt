/*
 * Declares a single fetch of the review list's filtering conditions, which yields one response or
 * an error.
 */
package app.review2

import io.reactivex.Single
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

interface ReviewFilteringConditionRepository2 {
    fun getCondition(): Single<ReviewListFilteringConditionResponse>
}
