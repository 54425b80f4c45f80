/*
 * Adapts a Kotlin function to an RxJava Function. kind decides what type the function is cast to
 * and what type its result must have. This kind is separate from any ResultMapper's own kind, so a
 * mismatch shows up only as a ClassCastException inside apply.
 */
package app.donation.ui

import app.callbacks3.BannerItem
import app.callbacks5.ResultHandler
import app.donation.history.PostingFormItemTextMapper
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem
import io.reactivex.functions.Function
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface

class ResultFunction(

    private val kind: Int,

    private val mapper: Function1<*, *>

) : Function<Any, Any?> {

    override fun apply(it: Any): Any? {

        return when (kind) {
            4 -> {
                // Kinds 0, 1, 2, 4 and 5 all expect a ResultMapper and differ only in the result
                // cast. Kinds 2 and 4 leave the result unchecked.
                val mapper = mapper as ResultMapper

                mapper(it)
            }
            3 -> {
                val mapper = mapper as ResultHandler

                mapper.invoke(it) as ProductSearchResponseInterface
            }
            1 -> {
                val mapper = mapper as ResultMapper

                mapper(it) as OneStopNinshoOpenAgentParamInterface
            }
            2 -> {
                val mapper = mapper as ResultMapper

                mapper(it)
            }
            5 -> {
                val mapper = mapper as ResultMapper

                mapper(it) as BannerItem
            }
            0 -> {
                val mapper = mapper as ResultMapper

                // Kind 0 needs a mapper that returns a Boolean, such as ResultMapper kind 0. Any
                // other result throws.
                mapper(it) as Boolean
            }
            else -> {
                val mapper = mapper as PostingFormItemTextMapper

                // Every remaining kind treats the input as a list of posting form items. Generic
                // types are erased, so only the List itself is checked here and the element type
                // is not.
                mapper.invoke(it as List<OtherDonationHistoryPostingFormItem>) as Map<*, *>
            }
        }
    }
}
