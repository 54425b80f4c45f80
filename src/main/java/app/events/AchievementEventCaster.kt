/*
 * Casts an action to SetShipResult; any other action type throws ClassCastException, so a type
 * check must come first.
 */
package app.events

import app.flux2.Action
import app.search.action.SearchConditionAction

internal object AchievementEventCaster : Function1<Action, Any?> {
    override fun invoke(value: Action): Any? {
        val result = value as SearchConditionAction.SetShipResult
        return result
    }
}
