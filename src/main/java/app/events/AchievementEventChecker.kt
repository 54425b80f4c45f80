/*
 * Reports whether an action is a SearchConditionAction.SetShipResult as a boxed Boolean; the safe
 * cast never throws.
 */
package app.events

import app.flux2.Action
import app.search.action.SearchConditionAction

internal object AchievementEventChecker : Function1<Action, Any?> {
    override fun invoke(value: Action): Any? {
        val result = value as? SearchConditionAction.SetShipResult != null
        return result
    }
}
