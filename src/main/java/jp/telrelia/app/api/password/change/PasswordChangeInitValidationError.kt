/*
 * Holds the validation messages for the index call. It has only the two hash fields, each a
 * nullable list taken from ApiErrorDetail.
 */
package jp.telrelia.app.api.password.change

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class PasswordChangeInitValidationError(
    val hashCustomerId: List<String>?,
    val policyHash: List<String>?
) : ApiStatusCodeError.Validation() {
    companion object {
        /**
         * Reads only hashCustomerId and policyHash from the detail. Any other detail fields are
         * ignored.
         */
        fun build(detail: ApiErrorDetail): PasswordChangeInitValidationError =
            PasswordChangeInitValidationError(
                hashCustomerId = detail.hashCustomerId,
                policyHash = detail.policyHash
            )
    }
}
