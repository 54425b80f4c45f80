/*
 * Wraps per-field validation messages from an ApiErrorDetail in an ApiStatusCodeError.Validation,
 * so the fields tied to this error type can be read by name from the error itself.
 */
package jp.telrelia.app.api.password.reissue

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class EldeZaValidationError(
    val email: List<String>?,
    val authType: List<String>?,
    val tel: List<String>?,
    val tel01: List<String>?,
    val tel02: List<String>?,
    val tel03: List<String>?,
    val secretId: List<String>?,
    val secretPassword: List<String>?
) : ApiStatusCodeError.Validation(null) {
    companion object {
        /**
         * Copies the eight same-named lists across one-to-one, with no merging or filtering, so a
         * field that is null in the detail stays null here.
         */
        fun build(detail: ApiErrorDetail) = EldeZaValidationError(
            email = detail.email,
            authType = detail.authType,
            tel = detail.tel,
            tel01 = detail.tel01,
            tel02 = detail.tel02,
            tel03 = detail.tel03,
            secretId = detail.secretId,
            secretPassword = detail.secretPassword
        )
    }
}
