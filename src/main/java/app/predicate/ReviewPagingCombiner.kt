/*
 * Combines two Optional inputs into one Pair by unwrapping each to a nullable value: the first
 * becomes ReviewListPaging and the second the total-count response. A None input becomes null, and
 * an input of another type throws ClassCastException.
 */
package app.predicate

import com.gojuno.koptional.Optional as Event
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

class ReviewPagingCombiner : BiFunction<Any, Any, Pair<ReviewListPaging?, ReviewListTotalCountResponseInterface?>> {
    override fun apply(t1: Any, t2: Any): Pair<ReviewListPaging?, ReviewListTotalCountResponseInterface?> {
        val event = t2 as Event<*>
        val paging = (t1 as Event<*>).toNullable() as ReviewListPaging?
        val totalCount = event.toNullable() as ReviewListTotalCountResponseInterface?
        @Suppress("UNCHECKED_CAST")
        return Pair(paging, totalCount)
    }


}
