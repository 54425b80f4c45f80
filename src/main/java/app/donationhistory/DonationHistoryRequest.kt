package app.donationhistory

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface

/**
 * Actions of the Telrelia donation history list: a fetched page (requested is true for a next-page load) and a reset.
 */
sealed class DonationHistoryRequest : Action {
    data class Fetched(val result: Result<TelreliaDonationHistoryListResponseInterface, ApiException>, val requested: Boolean) : DonationHistoryRequest()

    object Cleared : DonationHistoryRequest()
}
