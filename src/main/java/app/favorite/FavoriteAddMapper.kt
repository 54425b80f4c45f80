/*
 * Maps an add response to the id given at construction, throwing ApiUnknownError when the response
 * has no result.
 */
package app.favorite

import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.favorite.FavoriteOperationResponse

class FavoriteAddMapper(val addedId: Long): (FavoriteOperationResponse) -> Long {
    override fun invoke(t: FavoriteOperationResponse): Long {
        if(t.result == null) throw ApiUnknownError("no result")
        return addedId
    }
}
