/*
 * Mixes type tests and casts by kind. Kinds 0 and 2 answer whether an action is a CountUpdate or a
 * ContentsHolder, while 1, 3 and the rest cast it to IdOnlyResult, SetAreaResult or
 * ResultState.Error. The casts throw ClassCastException on a mismatch.
 */
package app.events

import app.api.ActionResult
import app.bitmap2.ResultState
import app.flux.Counts
import app.flux2.Action
import app.review.ReviewResults
import app.search.action.SearchConditionAction

internal class PurchaseEventSelector(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val isCountUpdate = PurchaseEventSelector(0)
        val toIdOnlyResult = PurchaseEventSelector(1)
        val isContentsHolder = PurchaseEventSelector(2)
        val toSetAreaResult = PurchaseEventSelector(3)
        val toError = PurchaseEventSelector(4)
    }

    override fun invoke(value: Action): Any? {
        return when (kind) {
            0 -> {
                val result = value as? Counts.CountUpdate != null
                result
            }
            1 -> {
                // Matches ProductEventSelector.isIdOnlyResult, which tests for the same type
                // without throwing.
                val result = value as ActionResult.IdOnlyResult
                result
            }
            2 -> {
                val result = value as? ReviewResults.ContentsHolder != null
                result
            }
            3 -> {
                val result = value as SearchConditionAction.SetAreaResult
                result
            }
            else -> {
                // Kinds 4 and above cast to Error, the counterpart of
                // ProductEventSelector.isError.
                val result = value as ResultState.Error
                result
            }
        }
    }
}
