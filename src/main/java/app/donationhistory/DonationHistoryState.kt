package app.donationhistory

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException

/** The outcome of cancelling the "received" mark of the order with id. */
sealed class DonationHistoryState : Action {
    data class Loaded(val result: Result<Unit, ApiException>, val id: Long) : DonationHistoryState()
}
