/*
 * Adapts a mapper, which must be a ResponseExtractor, to an RxJava Function and casts the
 * extractor's output to the type picked by type: 0 product search response, 1 and 3 Boolean, 2
 * donation-history filtering conditions, 4 Long, 5 Result, and any other value List.
 */
package app.search.ui

import app.functions.ResponseExtractor
import app.result.Result
import io.reactivex.functions.Function
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface

class ConditionMapFunction(
    private val type: Int,
    private val mapper: (Any) -> Any,
) : Function<Any, Any> {

    /**
     * A result of the wrong type throws ClassCastException inside the stream.
     */
    override fun apply(param: Any): Any =
        when (type) {
            0 -> (mapper as ResponseExtractor)(param) as ProductSearchResponseInterface
            1 -> (mapper as ResponseExtractor)(param) as Boolean
            2 -> (mapper as ResponseExtractor)(param) as DonationHistoryListFilteringConditionResponse
            3 -> (mapper as ResponseExtractor)(param) as Boolean
            4 -> (mapper as ResponseExtractor)(param) as Long
            5 -> (mapper as ResponseExtractor)(param) as Result<*, *>
            else -> (mapper as ResponseExtractor)(param) as List<*>
        }
}
