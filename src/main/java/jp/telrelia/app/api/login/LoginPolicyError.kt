/*
 * Turns an API detail error into a policy-violation error that copies its message, customer id and
 * policy validation token.
 */
package jp.telrelia.app.api.login

import jp.telrelia.app.api.error.ApiStatusCodeError

data class LoginPolicyError(
    override val message: String,
    val customerId: String,
    val policyValidationToken: String
) : ApiStatusCodeError.PolicyViolation(message) {
    companion object{
        fun build(error: ApiStatusCodeError.ApiDetailError): LoginPolicyError {
            // Each missing value becomes an empty string, so none of the three fields is ever
            // null.
            return LoginPolicyError(
                error.message ?: "",
                error.detail.customerId ?: "",
                error.detail.policyValidationToken ?: ""
            )
        }
    }
}
