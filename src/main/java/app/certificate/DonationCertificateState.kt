package app.certificate

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.certificate.DonationCertificateInformationResult

/**
 * States of the donation certificate request, dispatched as actions; the store feeds Success, the
 * one dispatched (app/certificate/SubscriptionHolder), into its relay (app/events/ManageEventBinder).
 */
sealed class DonationCertificateState : Action {
    object Idle : DonationCertificateState()
    object Loading : DonationCertificateState()
    object Empty : DonationCertificateState()
    data class Failure(val error: ApiException) : DonationCertificateState()
    data class Success(
        val result: Result<DonationCertificateInformationResult, ApiException>
    ) : DonationCertificateState()
}
