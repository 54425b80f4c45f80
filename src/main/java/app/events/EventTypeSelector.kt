/*
 * Tests or casts an Action by kind. Kind 0 casts to DonationHistoryRequest.Fetched and throws
 * ClassCastException on a mismatch. Kinds 1 to 3 and any higher kind return Boolean checks for
 * HomeState.Failed, ApiResult.NewsLoaded, AgentResultAction.SetCloseAgentResult and
 * TimestampApiState.SetOnestopAvailabilityProhibitedTime.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.donationhistory.DonationHistoryRequest
import app.flux2.Action
import brileto.TimestampApiState

class EventTypeSelector(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg as DonationHistoryRequest.Fetched
            1 -> return arg is HomeState.Failed
            2 -> return arg is ApiResult.NewsLoaded
            3 -> return arg is AgentResultAction.SetCloseAgentResult
            else -> return arg is TimestampApiState.SetOnestopAvailabilityProhibitedTime
        }
    }

    companion object {
        /**
         * AS_ORDER is the only cast here, and the four IS_ constants return Boolean for filter
         * steps.
         */
        @JvmField val AS_ORDER = EventTypeSelector(0)
        @JvmField val IS_PAYMENT = EventTypeSelector(1)
        @JvmField val IS_RECEIPT = EventTypeSelector(2)
        @JvmField val IS_SHIPMENT = EventTypeSelector(3)
        @JvmField val IS_CANCEL = EventTypeSelector(4)
    }

}
