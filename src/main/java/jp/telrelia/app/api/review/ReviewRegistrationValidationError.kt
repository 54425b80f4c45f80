/*
 * Wraps review-registration validation messages in an ApiStatusCodeError.Validation whose message
 * is the text joined by reviewRegistrationValidationErrorMessagesJoined.
 */
package jp.telrelia.app.api.review

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.review.ReviewRegistrationValidationErrorMessagesInterface

data class ReviewRegistrationValidationError(
        val validationErrorMessages: ReviewRegistrationValidationErrorMessagesInterface
) : ApiStatusCodeError.Validation(validationErrorMessages.reviewRegistrationValidationErrorMessagesJoined()) {

    /**
     * Joins the orderDetailId messages with newlines, and returns null when that list is null or
     * joins to an empty string, as an empty list does.
     */
    fun getMessageForOrderDetailId(): String? {
        return validationErrorMessages.orderDetailId?.joinToString("\n")?.let {
            if (it.isEmpty()) null else it
        }
    }
}
