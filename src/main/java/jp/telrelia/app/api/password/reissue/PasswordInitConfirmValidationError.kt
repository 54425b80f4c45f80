/*
 * Validation error for initConfirm, built from an ApiErrorDetail and keeping only the onetime_id
 * entries.
 */
package jp.telrelia.app.api.password.reissue

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * PW再発行の初期確認APIのバリデーションエラー
 */
data class PasswordInitConfirmValidationError(
    val onetimeId: List<String>
) : ApiStatusCodeError.Validation() {
    companion object {
        /**
         * A null onetimeId in the detail becomes an empty list, so this field is never null.
         */
        fun build(detail: ApiErrorDetail) = PasswordInitConfirmValidationError(
            onetimeId = detail.onetimeId ?: emptyList()
        )
    }
}
