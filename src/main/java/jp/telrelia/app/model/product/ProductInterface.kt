/*
 * Common product properties shared by list and detail statuses.
 */
package jp.telrelia.app.model.product

import jp.telrelia.app.model.favorite.FavoriteProductIdInterface

/**
 *  商品一覧・商品詳細のステータスで使用する共通項目
 */
interface ProductInterface : FavoriteProductIdInterface {
    /**
     * productId and favoriteFlg override FavoriteProductIdInterface members, so any product also
     * works where that interface is expected.
     */
    override val productId: ProductId
    val mainListImage: String
    val name: String
    val price: Long
    val status: ProductStatus
    val shopName: String
    val sessionId: SessionId?
    val productGroupId: String?

    val regularServiceFlg: Boolean
    val shippingType: ProductShippingType
    val reviewStar: Double
    val reviewCount: Long
    val skuVariationName: String?
    val delivSelectFlg: Boolean
    override val favoriteFlg: Boolean
    val newPictFlg: Boolean
}
