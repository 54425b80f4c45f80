/*
 * Has the same shape as EventCastTable with four cases: each shared companion instance either
 * tests the event's type or casts it, picked by caseIndex.
 */
package app.events

import actions.OneStopAction
import app.api.flow.ApiResultState
import app.api.ActionResult
import app.repo.user.ToDoCheckResult

class EventTypeTester(private val caseIndex: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val FIRST = EventTypeTester(0)
        @JvmField
        val SECOND = EventTypeTester(1)
        @JvmField
        val THIRD = EventTypeTester(2)
        @JvmField
        val FOURTH = EventTypeTester(3)
    }

    override fun invoke(p1: Any): Any {
        // Only case 1 casts and so can throw ClassCastException; the others return a Boolean.
        return when (caseIndex) {
            0 -> p1 is ApiResultState.Loading
            1 -> p1 as ActionResult.FavoriteAddResult
            2 -> p1 is OneStopAction.SetOneStopShopOrderStatus
            else -> p1 is ToDoCheckResult.OneStopCheckedResult
        }
    }
}
