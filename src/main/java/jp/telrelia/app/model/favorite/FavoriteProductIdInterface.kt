/*
 * Pairs a Long productId with a Boolean favoriteFlg on each implementing object.
 */
package jp.telrelia.app.model.favorite

interface FavoriteProductIdInterface {
    val productId: Long
    val favoriteFlg: Boolean
}
