package favorite

import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.FavoriteActionCreator
import app.events.HomeViewModelContract
import app.events.combineFavoriteIds

/** Ids whose add or remove request is still in flight. */
fun processingFavoriteIds(store: HomeViewModelContract): Set<Long> = store.combineFavoriteIds()

/** Adds the product to the favourites (loadFavoriteDetail sends the add request). */
fun FavoriteActionCreator.addFavorite(productId: Long) = loadFavoriteDetail(productId)

/** Removes the product from the favourites (loadFavoriteCount sends the remove request). */
fun FavoriteActionCreator.removeFavorite(productId: Long) = loadFavoriteCount(productId)

fun FirebaseAnalyticsDispatcher.trackAddFavorite(productId: Long) = trackFavoriteAdd(productId)
