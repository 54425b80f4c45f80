/*
 * Carries posting validation messages as an API validation error, passing their joined text to the
 * parent error.
 */
package jp.telrelia.app.api.donationhistory

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.donationhistory.DonationHistoryPostingValidationErrorMessagesInterface

data class DonationHistoryPostingValidationError (
    val validationErrorMessages:DonationHistoryPostingValidationErrorMessagesInterface
) : ApiStatusCodeError.Validation(
    validationErrorMessages.donationHistoryPostingValidationErrorMessagesJoined()
){
    /**
     * Joins only the mode and orderId messages by newline, with null lists counted as empty; when
     * there are no messages it returns null rather than an empty string.
     */
    fun getMessagesForAlert():String? = listOf(
        validationErrorMessages.mode,
        validationErrorMessages.orderId,
    ).map { errors ->
        errors.orEmpty()
    }.flatten().joinToString(separator = "\n").ifEmpty { null }

}
