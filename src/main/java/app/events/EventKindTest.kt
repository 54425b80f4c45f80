/*
 * Uses the same index-selected scheme as EventCaster but in a different order: only index 1 casts,
 * and every other index returns a Boolean.
 */
package app.events


import app.donationhistory.FilteringConditionAction
import app.flux2.Action
import actions.OrderListAction
import search.suggestion.SuggestionResult

// Action checks and casts, chosen by index.
class EventKindTest(val at: Int) : (Action) -> Any {
    companion object {
        val FIRST = EventKindTest(0)
        val SECOND = EventKindTest(1)
        val THIRD = EventKindTest(2)
        val FOURTH = EventKindTest(3)
    }

    override fun invoke(action: Action): Any {
        // FOURTH (index 3), like any negative or larger index, falls to the else check for
        // ResetConditions.
        return when (at) {
            0 -> action is SuggestionResult.SetKeywordSuggestionResult
            1 -> action as FilteringConditionAction.ResetConditions
            2 -> action is OrderListAction.OrderListReset
            else -> action is FilteringConditionAction.ResetConditions
        }
    }
}
