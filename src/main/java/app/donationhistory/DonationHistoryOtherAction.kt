package app.donationhistory

import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface

/**
 * Actions for the other-donation screen that carry API results: the rule fetch, an item update
 * with an optional orderId, and an item delete whose orderId is always present.
 */
sealed class DonationHistoryOtherAction : Action {
    data class SetOtherDonationHistoryRule(val result: app.result.Result<OtherDonationHistoryRuleResponseInterface, ApiException>) : DonationHistoryOtherAction()

    data class SetUpdatingDonationHistoryOtherItemResult(val result: app.result.Result<Unit, ApiException>, val orderId: Long?) : DonationHistoryOtherAction()

    data class SetDeletingDonationHistoryOtherItemResult(val result: app.result.Result<Unit, ApiException>, val orderId: Long) : DonationHistoryOtherAction()
}
