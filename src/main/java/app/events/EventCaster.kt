/*
 * Maps an action to either a cast result or a Boolean check, picked by the index fixed at
 * construction, so callers get Any and must know which kind their index yields.
 */
package app.events


import app.donationhistory.FilteringConditionAction
import app.flux2.Action
import actions.OrderListAction
import search.suggestion.SuggestionResult
import app.time.PasswordStrengthAction

// Action casts and checks, chosen by index.
class EventCaster(val at: Int) : (Action) -> Any {
    companion object {
        val FIRST = EventCaster(0)
        val SECOND = EventCaster(1)
        val THIRD = EventCaster(2)
        val FOURTH = EventCaster(3)
        val FIFTH = EventCaster(4)
    }

    override fun invoke(action: Action): Any {
        // A cast throws ClassCastException on a mismatched action, and FIFTH (index 4) lands in
        // the else branch.
        return when (at) {
            0 -> action as SuggestionResult.SetKeywordSuggestionResult
            1 -> action is FilteringConditionAction.ResetConditions
            2 -> action is PasswordStrengthAction.Reset
            3 -> action as OrderListAction.OrderListReset
            else -> action as FilteringConditionAction.ResetConditions
        }
    }
}
