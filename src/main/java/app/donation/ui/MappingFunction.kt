/*
 * Wraps a plain function as an RxJava Function: apply runs it, casts the result to the type picked
 * by kind, then casts it to R. A mismatched cast throws ClassCastException, which an Rx map turns
 * into an error on its stream.
 */
package app.donation.ui

import io.reactivex.functions.Function
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface
import jp.telrelia.app.model.onestop.OneStopRequestingInput

private typealias SelectedValue = List<*>

class MappingFunction<R : Any>(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R {
        return when (kind) {
            0 -> function.invoke(t) as Boolean
            1 -> function.invoke(t) as OneStopMyNumberNameDivideResponseInterface
            2 -> function.invoke(t) as ReviewListFilteringConditionResponse
            3 -> function.invoke(t) as Pair<*, *>
            4 -> function.invoke(t) as OneStopRequestingInput
            else -> function.invoke(t) as SelectedValue
        } as R
    }
}
