/*
 * Adds, removes and lists favorites through a FavoriteApi built from the given Retrofit instance,
 * each as a Single. Add and remove emit the affected id and route errors through
 * mapOnApiDetailError with LoginErrorMapper(1). Listing emits the detail paired with startFrom.
 */
package app.favorite

import retrofit2.Retrofit as F_2
import app.functions.LoginErrorMapper
import io.reactivex.Single
import jp.telrelia.app.api.error.mapOnApiDetailError
import jp.telrelia.app.api.favorite.FavoriteApi
import jp.telrelia.app.model.favorite.FavoriteResponseInterface
import jp.telrelia.app.model.favorite.FavoriteSortMode

class FavoriteRepository(f: F_2): FavoriteDataSource {
    val api: FavoriteApi = f.create(FavoriteApi::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun removeFavorite(favoriteId: Long): Single<Long> {
        // Kind 0 makes OneStopMapper cast its delegate to FavoriteRemoveMapper, so the kind and
        // the delegate must match.
        return (api.remove(favoriteId).map(OneStopMapper(0, FavoriteRemoveMapper(favoriteId))) as Single<Long>)
            .mapOnApiDetailError(LoginErrorMapper(1))
    }

    @Suppress("UNCHECKED_CAST")
    override fun addFavorite(favoriteId: Long): Single<Long> {
        // FavoriteAddMapper yields favoriteId itself.
        return (api.add(favoriteId).map(FavoriteAddMapper(favoriteId)) as Single<Long>)
            .mapOnApiDetailError(LoginErrorMapper(1))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFavorites(startFrom: Int, sort: FavoriteSortMode, limit: Int): Single<Pair<FavoriteResponseInterface, Int>> {
        // RegistrationMapper kind 0 expects a FavoriteListMapper, and the mapper returns Any?,
        // hence the cast.
        return api.get(
            startFrom,
            sort.requestParam,
            limit
        ).map(RegistrationMapper(0, FavoriteListMapper(startFrom))) as Single<Pair<FavoriteResponseInterface, Int>>
    }
}
