package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.donationhistory.DonationHistoryRequest
import app.flux2.Action
import brileto.TimestampApiState

/**
 * Kind 0 returns a Boolean test for DonationHistoryRequest.Cleared. Kinds 1 to 4 cast and throw
 * ClassCastException on a mismatch, and kinds above 4 fall to else.
 */
class EventFilterMapper(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg is DonationHistoryRequest.Cleared
            1 -> return arg as HomeState.Failed
            2 -> return arg as ApiResult.NewsLoaded
            3 -> return arg as AgentResultAction.SetCloseAgentResult
            else -> return arg as TimestampApiState.SetOnestopAvailabilityProhibitedTime
        }
    }

    companion object {
        @JvmField val FAILED_DONATION = EventFilterMapper(0)
        @JvmField val FAILED_HOME = EventFilterMapper(1)
        @JvmField val NEWS_LOADED = EventFilterMapper(2)
        @JvmField val CLOSE_AGENT = EventFilterMapper(3)
        @JvmField val PROHIBITED = EventFilterMapper(4)
    }

}
