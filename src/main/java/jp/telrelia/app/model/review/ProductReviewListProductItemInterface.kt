/*
 * Describes the product that a review list response refers to: its name, price, shop, rating
 * values and category names, plus the favorite state it shares through FavoriteProductIdInterface.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.favorite.FavoriteProductIdInterface

interface ProductReviewListProductItemInterface : FavoriteProductIdInterface {
    val name: String
    val price: Int
    val partnerName: String
    val reviewStar: Double
    val reviewLevel: Double
    val mainListImage: String
    val multiSkuFlg: Boolean
    val shopName: String
    val shopId: Int
    override val favoriteFlg: Boolean
    override val productId: Long
    val categoryNameList: List<String>
}
