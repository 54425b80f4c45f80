package app.certificate

import app.flux2.Action

/**
 * States of the donation certificate request, dispatched as actions; AppStore feeds each one into its own relay.
 */
sealed class DonationCertificateState : Action {
    data class Success(val result: Any?) : DonationCertificateState()
    object Loading : DonationCertificateState()
    object Empty : DonationCertificateState()
    object Failure : DonationCertificateState()
    object Idle : DonationCertificateState()
}
