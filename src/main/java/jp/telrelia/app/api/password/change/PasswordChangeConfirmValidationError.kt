/*
 * Holds the field-level validation messages for the confirm call as an
 * ApiStatusCodeError.Validation. There is one nullable message list for each posted field.
 */
package jp.telrelia.app.api.password.change

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class PasswordChangeConfirmValidationError(
    val hashCustomerId: List<String>?,
    val policyHash: List<String>?,
    val password: List<String>?,
    val password02: List<String>?
) : ApiStatusCodeError.Validation() {
    companion object {
        /**
         * Takes the four matching fields one-to-one from the ApiErrorDetail. A field the detail
         * leaves null stays null here.
         */
        fun build(detail: ApiErrorDetail): PasswordChangeConfirmValidationError =
            PasswordChangeConfirmValidationError(
                hashCustomerId = detail.hashCustomerId,
                policyHash = detail.policyHash,
                password = detail.password,
                password02 = detail.password02
            )
    }
}
