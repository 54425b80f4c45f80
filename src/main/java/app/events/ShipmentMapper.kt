/*
 * Kind 0 casts an Action to DonationHistoryRequest.Cleared and otherwise throws
 * ClassCastException. Kinds 1, 2 and any higher kind return Boolean checks for HomeState.Banner,
 * ApiResult.Loading and AgentResultAction.SetVerifyScannedCardResult, for use in filter steps.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.donationhistory.DonationHistoryRequest
import app.flux2.Action

class ShipmentMapper(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg as DonationHistoryRequest.Cleared
            1 -> return arg is HomeState.Banner
            2 -> return arg is ApiResult.Loading
            else -> return arg is AgentResultAction.SetVerifyScannedCardResult
        }
    }

    companion object {
        @JvmField val FAILED = ShipmentMapper(0)
        @JvmField val BANNER = ShipmentMapper(1)
        @JvmField val LOADING = ShipmentMapper(2)
        @JvmField val VERIFY_SCANNED = ShipmentMapper(3)
    }

}
