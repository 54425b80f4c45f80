/*
 * Selects by kind between a Boolean test and a hard cast of an action. Kinds 0, 2 and 3 test for
 * CountHolder, ResetDonationHistoryList and ReviewRequest, while 1, 4 and the rest cast to
 * IdResult, SetCategoryResult and TotalAmountOfDeduction. Its tests match the types of
 * ProductEventSelector's casts, and its casts match ScreenEventChecker's tests.
 */
package app.events

import app.api.ActionResult
import app.bitmap2.ResultState
import app.donationhistory.DonationHistoryListAction
import app.flux.Counts
import app.flux2.Action
import app.review.ReviewResults
import app.search.action.SearchConditionAction

internal class ScreenEventSelector(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val isCountHolder = ScreenEventSelector(0)
        val toIdResult = ScreenEventSelector(1)
        val isResetDonationHistoryList = ScreenEventSelector(2)
        val isReviewRequest = ScreenEventSelector(3)
        val toSetCategoryResult = ScreenEventSelector(4)
        val toSetTotalAmountOfDeduction = ScreenEventSelector(5)
    }

    override fun invoke(value: Action): Any? {
        return when (kind) {
            0 -> {
                val result = value as? Counts.CountHolder != null
                result
            }
            1 -> {
                // Safe only after ScreenEventChecker.isIdResult has returned true for the same
                // action; otherwise it throws ClassCastException.
                val result = value as ActionResult.IdResult
                result
            }
            2 -> {
                val result = value as? DonationHistoryListAction.ResetDonationHistoryList != null
                result
            }
            3 -> {
                val result = value as? ReviewResults.ReviewRequest != null
                result
            }
            4 -> {
                val result = value as SearchConditionAction.SetCategoryResult
                result
            }
            else -> {
                // Kinds 5 and above cast to TotalAmountOfDeduction.
                val result = value as ResultState.TotalAmountOfDeduction
                result
            }
        }
    }
}
