/*
 * Pulls a single value out of paging models, Optionals, pairs, errors and actions, with `kind`
 * choosing which. The results feed stream mappers as Optionals, formatted strings, flags or the
 * inner payload of an action. Each branch casts its input first, so a wrong input type throws
 * `ClassCastException`.
 */
package app.dispatch

import actions.OneStopModeAction
import app.api.mapper.ApiResult
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import com.gojuno.koptional.Some as SomeOption
import app.productreview.AdapterItem.ProductSummaryItem
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.review.ProductReviewListPaging

class ValueExtractor(val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val it = obj as ProductReviewListPaging
                val product = it.product
                val totalCount = it.totalCount
                // Emits a summary only when both the product and the total count are present;
                // otherwise it emits `None` so observers can clear the summary.
                return if (product != null && totalCount != null) SomeOption(
                    ProductSummaryItem(
                        product,
                        totalCount
                    )
                ) else ResetEvent
            }

            1 -> {
                val (value) = obj as Event<*>
                val paging = value as TelreliaDonationHistoryListPaging?
                return String.format("%,d", paging?.narrowDonateCount)
            }

            2 -> {
                val it = obj as Boolean
                return it
            }

            3 -> {
                val it = obj as Event<*>
                // True only for an empty Optional.
                return it is ResetEvent
            }

            4 -> {
                val it = obj as Event<*>
                // The inverse of kind 3: true when the Optional holds a value.
                return (it).toNullable() != null
            }

            5 -> {
                val it = obj as Pair<*, *>
                return (it.second as Boolean)
            }

            6 -> {
                val e = obj as ApiStatusCodeError.ApiDetailError
                val error = e.error
                // Validation errors are rewrapped with the error's detail into a
                // registration-specific error; every other inner error is returned as it is.
                return if (error is ApiStatusCodeError.Validation) ReviewRegistrationValidationError(e.detail) else error
            }

            7 -> {
                val it = obj as ApiResult.NewsLoaded
                return it.result
            }

            else -> {
                val it = obj as OneStopModeAction.OneStopModeSet
                return it.info
            }
        }
    }
}
