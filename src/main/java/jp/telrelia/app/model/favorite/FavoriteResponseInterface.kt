/*
 * Shape for the favorite total, maxPage and item list, implemented by FavoritePageItem.
 */
package jp.telrelia.app.model.favorite

interface FavoriteResponseInterface {
    val favoriteCount: Int
    val maxPage: Int
    val favoriteItemList: List<FavoriteItemInterface>
}
