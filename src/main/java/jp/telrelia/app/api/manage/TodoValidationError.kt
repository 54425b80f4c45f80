/*
 * Builds a validation error from the year messages in an API error detail, one message per line.
 */
package jp.telrelia.app.api.manage

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class TodoValidationError(val year: List<String>) : ApiStatusCodeError.Validation(
    year.joinToString("\n")
) {
    companion object {
        /**
         * A null year list is treated as empty.
         */
        fun build(detail: ApiErrorDetail) = TodoValidationError(detail.year ?: emptyList())
    }
}
