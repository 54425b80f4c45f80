/*
 * Applies map, then casts its result to the type picked by dispatchIndex (0 String, 1
 * SimpleResult, 2 review rule response, else a generic type). A mismatch throws
 * ClassCastException.
 */
package app.ui.home

import app.request.RequestResult
import io.reactivex.functions.Function
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

class MappingFunction(
    private val dispatchIndex: Int,
    private val map: (Any?) -> Any?,
) : Function<Any, Any> {

    override fun apply(value: Any): Any =
        when (dispatchIndex) {
            0 -> map(value) as String
            1 -> map(value) as RequestResult.SimpleResult
            2 -> map(value) as ReviewRuleResponseInterface
            else -> map(value) as ia.i_2<*, *>
        }
}
