package app.donationhistory

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException

/** Flag and "received" mark actions of the donation history list. */
sealed class DonationHistoryAction : Action {
    data class SetFlag(val flag: Boolean) : DonationHistoryAction()

    /** The outcome of marking the order with id as received. */
    data class Loaded(val result: Result<Unit, ApiException>, val id: Long) : DonationHistoryAction()
}
