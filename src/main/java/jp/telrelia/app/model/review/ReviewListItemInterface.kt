/*
 * Describes a review list entry: one review's content together with its product, shop, price,
 * review count and favorite state.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.favorite.FavoriteProductIdInterface

interface ReviewListItemInterface : FavoriteProductIdInterface {
    val name: String
    val shopName: String
    val price: Int
    val shopId: Int
    val reviewContent: ReviewContentInterface
    val mainListImage: String
    override val productId: Long
    override val favoriteFlg: Boolean
    val reviewCount: Int

    /**
     * Delegates to reviewContent; ReviewListPaging uses this id to skip items that are already
     * shown.
     */
    val reviewId
        get() = reviewContent.reviewId
}
