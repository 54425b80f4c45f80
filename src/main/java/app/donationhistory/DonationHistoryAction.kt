package app.donationhistory

import app.flux2.Action

/** Flag actions of the donation history list. */
sealed class DonationHistoryAction : Action {
    data class SetFlag(val flag: Boolean) : DonationHistoryAction()
}
