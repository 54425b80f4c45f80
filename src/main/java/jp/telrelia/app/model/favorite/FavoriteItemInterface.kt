/*
 * Declares the read-only product fields, keyed by a Long productId, that FavoritePageItem lists
 * and filters by.
 */
package jp.telrelia.app.model.favorite

interface FavoriteItemInterface {
    val productId: Long
    val mainListImage: String?
    val name: String?
    val price: Long?          // null の場合もある
    val shopName: String?
    val reviewStar: Double
    val reviewCount: Long
    val delivSeason: String?
}
