/*
 * Casts any Action to FilteringConditionAction.SetGettingConditionResult as a plain function,
 * throwing ClassCastException for any other action type.
 */
package app.events

import app.donationhistory.FilteringConditionAction
import app.flux2.Action

object BlockEventCaster : (Action) -> FilteringConditionAction.SetGettingConditionResult {
    override fun invoke(action: Action): FilteringConditionAction.SetGettingConditionResult = run { action as FilteringConditionAction.SetGettingConditionResult }
}
