/*
 * Helpers on HomeViewModelContract for favorite product ids. One merges two id sources; the other
 * folds per-product favorite flags into the relay's set and republishes it.
 */
package app.events

import jp.telrelia.app.model.favorite.FavoriteProductIdInterface

internal fun HomeViewModelContract.combineFavoriteIds(): LinkedHashSet<Long> {
    val first = favoriteIdsFirst().value
    var favorites = first
    if (favorites == null) {
        favorites = emptySet<Long>()
    }

    var second = favoriteIdsSecond().value
    if (second == null) {
        second = emptySet<Long>()
    }

    // Set plus keeps insertion order, with the first set's ids followed by new ids from the
    // second; for example, {1,2} + {2,3} gives [1,2,3].
    return (favorites + second) as LinkedHashSet<Long>
}
internal fun HomeViewModelContract.applyFavoriteFlags(products: Iterable<FavoriteProductIdInterface>) {
    val ids = (favoriteIdsRelay().value ?: emptySet<Long>()).toMutableSet()
    for (product in products) {
        val productId = product.productId
        when (product.favoriteFlg) {
            true -> ids.add(productId)
            false -> ids.remove(productId)
        }
    }

    // A fresh mutable copy is accepted. A false flag removes an id and a true flag adds it, and
    // for a repeated id the last product wins.
    favoriteIdsRelay().accept(ids)
}
