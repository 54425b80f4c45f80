/*
 * Kind 0 returns a Boolean check for DonationHistoryRequest.Fetched. Kinds 1 to 3 and any higher
 * kind cast to HomeState.Loaded, ApiResult.NewsSuccess, AgentResultAction.SetOpenAgentResult and
 * TimestampApiState.SetTimestamp, and throw ClassCastException on a mismatch. IS_ORDER pairs with
 * EventTypeSelector.AS_ORDER, which casts to the same Fetched type.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.donationhistory.DonationHistoryRequest
import app.flux2.Action
import brileto.TimestampApiState

class StateMapper(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg is DonationHistoryRequest.Fetched
            1 -> return arg as HomeState.Loaded
            2 -> return arg as ApiResult.NewsSuccess
            3 -> return arg as AgentResultAction.SetOpenAgentResult
            else -> return arg as TimestampApiState.SetTimestamp
        }
    }

    companion object {
        @JvmField val IS_ORDER = StateMapper(0)
        @JvmField val AS_ORDER = StateMapper(1)
        @JvmField val AS_RECEIPT = StateMapper(2)
        @JvmField val AS_SHIPMENT = StateMapper(3)
        @JvmField val AS_PAYMENT = StateMapper(4)
    }

}
