/*
 * Validation error whose message is the product id messages joined by newlines; a null list passes
 * null.
 */
package jp.telrelia.app.api.favorite

import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiStatusCodeError

data class FavoriteValidationError(val productId: List<String>?) : ApiStatusCodeError.Validation(productId?.joinToString("\n")) {
    companion object {
        fun build(detail: ApiErrorDetail) = FavoriteValidationError(detail.productId)
    }
}
