/*
 * Holds the login id and password validation messages from an API error detail.
 */
package jp.telrelia.app.api.login

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * Empty messages are dropped and the rest are joined with newlines for the base message:
 * ["Required"] and ["", "Too short"] give "Required\nToo short".
 */
data class LoginValidationError(
    val loginId: List<String>,
    val password: List<String>
) : ApiStatusCodeError.Validation((loginId + password).filter { it.isNotEmpty() }.joinToString("\n")){
    companion object {
        fun build(detail: ApiErrorDetail): LoginValidationError {
            return LoginValidationError(detail.loginId ?: emptyList(), detail.password ?: emptyList())
        }
    }
}
