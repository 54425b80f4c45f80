/*
 * Holds the validation messages for the update call, one nullable list each for password and the
 * two hash fields.
 */
package jp.telrelia.app.api.password.change

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class PasswordChangeUpdateValidationError(
    val password: List<String>?,
    val hashCustomerId: List<String>?,
    val policyHash: List<String>?
) : ApiStatusCodeError.Validation() {
    companion object {
        /**
         * Uses named arguments, so the different order of the constructor parameters cannot mix up
         * the fields.
         */
        fun build(detail: ApiErrorDetail): PasswordChangeUpdateValidationError =
            PasswordChangeUpdateValidationError(
                password = detail.password,
                hashCustomerId = detail.hashCustomerId,
                policyHash = detail.policyHash
            )
    }
}
