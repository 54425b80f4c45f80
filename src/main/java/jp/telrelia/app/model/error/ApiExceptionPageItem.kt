/*
 * Pairs an API exception with a page number.
 */
package jp.telrelia.app.model.error

import jp.telrelia.app.api.error.ApiException

data class ApiExceptionPageItem(
    val error: ApiException,
    val page: Int
)
