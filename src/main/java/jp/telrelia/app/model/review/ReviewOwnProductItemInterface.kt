/*
 * Describes an ordered product, keyed by orderDetailId, with its favorite state and a review
 * status and review content that may each be null. It is Serializable.
 */
package jp.telrelia.app.model.review

import java.io.Serializable
import jp.telrelia.app.model.favorite.FavoriteProductIdInterface

interface ReviewOwnProductItemInterface : FavoriteProductIdInterface, Serializable {
    val orderDetailId: Long
    override val productId: Long
    val name: String
    val price: Int
    val shopName: String
    val shopId: Int
    val reviewStatus: ReviewStatus?
    val reviewContent: ReviewContentInterface?
    val mainListImage: String
    override val favoriteFlg: Boolean
}
