/*
 * Validation error for requestConfirm, built from an ApiErrorDetail and keeping one string list
 * for each of the four form fields that call sends.
 */
package jp.telrelia.app.api.password.reissue

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * PW再発行の確定APIのバリデーションエラー
 */
data class PasswordConfirmationCodeValidationError(
    val onetimeId: List<String>?,
    val authCode: List<String>?,
    val password: List<String>?,
    val password02: List<String>?
) : ApiStatusCodeError.Validation() {
    companion object {
        /**
         * build copies the four lists unchanged, so a field the detail leaves null stays null
         * here.
         */
        fun build(detail: ApiErrorDetail) = PasswordConfirmationCodeValidationError(
            onetimeId = detail.onetimeId,
            authCode = detail.authCode,
            password = detail.password,
            password02 = detail.password02
        )
    }
}
