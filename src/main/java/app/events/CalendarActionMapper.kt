/*
 * Picks one of four action checks by the kind fixed at construction. Kinds 0 and 3, and any other
 * value, return a Boolean type test. Kinds 1 and 2 return the action cast to a result type. The
 * companion holds one shared instance per kind.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.repo.auth.ResultAction
import app.api.flow.ApiResultState
import app.flux2.Action

class CalendarActionMapper(val kind: Int) : Function1<Action, Any> {

    /**
     * A cast branch throws ClassCastException when the action has another type, while the test
     * branches never throw.
     */
    override fun invoke(action: Action): Any = when (kind) {
        0 -> action is ApiResultState.BadgeUpdate
        1 -> action as ActionResult.FavoriteRemoveResult
        2 -> action as ResultAction.ResultCancelled
        else -> action is ShopAction.ShopReset
    }

    companion object {
        val headerMatcher = CalendarActionMapper(0)

        val filterMatcher = CalendarActionMapper(1)

        val pagingCaster = CalendarActionMapper(2)

        val orderMatcher = CalendarActionMapper(3)
    }
}
