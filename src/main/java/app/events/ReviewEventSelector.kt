/*
 * Chooses by kind between casting an action and testing it. Kind 0 casts to CountUpdate and 2 to
 * ContentsHolder; kind 1 tests for OneStopModeSet, and any other kind tests for SetPriceResult.
 * The casts mirror PurchaseEventSelector's isCountUpdate and isContentsHolder tests and throw on
 * any other type.
 */
package app.events

import app.flux.Counts
import app.flux2.Action
import actions.OneStopModeAction
import app.review.ReviewResults
import app.search.action.SearchConditionAction

internal class ReviewEventSelector(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val toCountUpdate = ReviewEventSelector(0)
        val isOneStopModeSet = ReviewEventSelector(1)
        val toContentsHolder = ReviewEventSelector(2)
        val isSetPriceResult = ReviewEventSelector(3)
    }

    override fun invoke(value: Action): Any? {
        return when (kind) {
            0 -> {
                val result = value as Counts.CountUpdate
                result
            }
            1 -> {
                val result = value as? OneStopModeAction.OneStopModeSet != null
                result
            }
            2 -> {
                val result = value as ReviewResults.ContentsHolder
                result
            }
            else -> {
                // Kinds 3 and above reach this test.
                val result = value as? SearchConditionAction.SetPriceResult != null
                result
            }
        }
    }
}
