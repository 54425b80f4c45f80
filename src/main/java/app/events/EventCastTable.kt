/*
 * Maps an event to either a Boolean type test or the event cast to a concrete type, with the case
 * fixed by caseIndex. The companion holds one shared instance per case.
 */
package app.events

import actions.OneStopAction
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.api.ActionResult
import app.repo.user.ToDoCheckResult

class EventCastTable(private val caseIndex: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val FIRST = EventCastTable(0)
        @JvmField
        val SECOND = EventCastTable(1)
        @JvmField
        val THIRD = EventCastTable(2)
        @JvmField
        val FOURTH = EventCastTable(3)
        @JvmField
        val FIFTH = EventCastTable(4)
        @JvmField
        val SIXTH = EventCastTable(5)
    }

    override fun invoke(p1: Any): Any {
        // Cases 1, 2 and 4 return a Boolean from is. Cases 0 and 3 and the else case return p1
        // itself and throw ClassCastException if it has another type.
        return when (caseIndex) {
            0 -> p1 as ApiResultState.Loading
            1 -> p1 is DonationHistoryOtherAction.SetOtherDonationHistoryRule
            2 -> p1 is ActionResult.FavoriteRemoveResult
            3 -> p1 as OneStopAction.SetOneStopShopOrderStatus
            4 -> p1 is OneStopAction.SetOneStopRequestSavedResult
            else -> p1 as ToDoCheckResult.OneStopCheckedResult
        }
    }
}
