/*
 * Selects one of three action checks by integer kind, mixing casts and a type test under an Any
 * result.
 */
package app.events

import actions.OrderListAction
import app.donationhistory.DonationHistoryRequest
import app.donationhistory.FilteringConditionAction
import app.flux2.Action

class MixedEventSelector(private val kind: Int) : (Action) -> Any {
    override fun invoke(action: Action): Any {
        // Kind 1 is the only Boolean test; kind 0 and every kind above 1 cast, throwing
        // ClassCastException on a mismatched action.
        return when (kind) {
            0 -> action as FilteringConditionAction.UpdateCondition
            1 -> action is OrderListAction.SetOrderList
            else -> action as DonationHistoryRequest.Fetched
        }
    }

    companion object {
        val SECTION_CAST = MixedEventSelector(0)

        val ROW_FILTER = MixedEventSelector(1)

        val BANNER_CAST = MixedEventSelector(2)

    }
}
