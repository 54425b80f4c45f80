/*
 * Pairs a list response's detail with the requested start position; a null result or a null detail
 * throws ApiUnknownError.
 */
package app.favorite

import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.favorite.FavoriteApiResponse

class FavoriteListMapper(val position: Int): (FavoriteApiResponse) -> Pair<FavoriteApiResponse.Detail, Int> {
    override fun invoke(t: FavoriteApiResponse): Pair<FavoriteApiResponse.Detail, Int> {
        return Pair(t.result?.detail ?: throw ApiUnknownError("no result"), position)
    }
}
