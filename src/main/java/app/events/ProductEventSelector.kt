/*
 * Casts or tests an action depending on kind. Kinds 0, 2 and 3 cast it to CountHolder,
 * ResetDonationHistoryList and ReviewRequest, while 1, 4 and the rest report whether it is an
 * IdOnlyResult, SetAreaResult or ResultState.Error. The return type is non-null Any because both a
 * cast action and a Boolean are non-null.
 */
package app.events

import app.api.ActionResult
import app.bitmap2.ResultState
import app.donationhistory.DonationHistoryListAction
import app.flux.Counts
import app.flux2.Action
import app.review.ReviewResults
import app.search.action.SearchConditionAction

internal class ProductEventSelector(val kind: Int) : Function1<Action, Any> {
    companion object {
        val toCountHolder = ProductEventSelector(0)
        val isIdOnlyResult = ProductEventSelector(1)
        val toResetDonationHistoryList = ProductEventSelector(2)
        val toReviewRequest = ProductEventSelector(3)
        val isSetAreaResult = ProductEventSelector(4)
        val isError = ProductEventSelector(5)
    }

    override fun invoke(value: Action): Any {
        return when (kind) {
            0 -> {
                // Throws ClassCastException unless a CountHolder test, such as
                // ScreenEventSelector.isCountHolder, has already passed.
                val result = value as Counts.CountHolder
                result
            }
            1 -> {
                val result = value as? ActionResult.IdOnlyResult != null
                result
            }
            2 -> {
                val result = value as DonationHistoryListAction.ResetDonationHistoryList
                result
            }
            3 -> {
                val result = value as ReviewResults.ReviewRequest
                result
            }
            4 -> {
                val result = value as? SearchConditionAction.SetAreaResult != null
                result
            }
            else -> {
                // Any kind from 5 up lands here.
                val result = value as? ResultState.Error != null
                result
            }
        }
    }
}
