/*
 * Tests or casts an action by kind. Kinds 0, 3 and the rest test for IdResult, SetCategoryResult
 * and TotalAmountOfDeduction, while 1 casts to SetDonationHistoryList and 2 casts to
 * ReviewListLoaded. The non-null Any result is either a Boolean or the cast action.
 */
package app.events

import app.api.ActionResult
import app.bitmap2.ResultState
import app.donationhistory.DonationHistoryListAction
import app.flux2.Action
import app.review.action.ReviewListAction
import app.search.action.SearchConditionAction

internal class ScreenEventChecker(val kind: Int) : Function1<Action, Any> {
    companion object {
        val isIdResult = ScreenEventChecker(0)
        val toSetDonationHistoryList = ScreenEventChecker(1)
        val toReviewResult = ScreenEventChecker(2)
        val isSetCategoryResult = ScreenEventChecker(3)
        val isSetTotalAmountOfDeduction = ScreenEventChecker(4)
    }

    override fun invoke(value: Action): Any {
        return when (kind) {
            0 -> {
                val result = value as? ActionResult.IdResult != null
                result
            }
            1 -> {
                // Throws ClassCastException on any other action, so a SetDonationHistoryList check
                // must run before it.
                val result = value as DonationHistoryListAction.SetDonationHistoryList
                result
            }
            2 -> {
                // Despite the toReviewResult name, this cast targets
                // ReviewListAction.ReviewListLoaded.
                val result = value as ReviewListAction.ReviewListLoaded
                result
            }
            3 -> {
                val result = value as? SearchConditionAction.SetCategoryResult != null
                result
            }
            else -> {
                // Kinds 4 and up reach this test.
                val result = value as? ResultState.TotalAmountOfDeduction != null
                result
            }
        }
    }
}
