/*
 * List item contract that adds a comment and a review level to the shared product properties.
 */
package jp.telrelia.app.model.product

/**
 *  商品一覧のアイテムのステータスインターフェース
 */
interface ProductListItemInterface : ProductInterface {
    val comment: String
    val reviewLevel: Double

    /**
     * Every inherited ProductInterface property is declared again here with the same type, so an
     * implementer can see the full property set of an item in one place.
     */
    override val delivSelectFlg: Boolean
    override val favoriteFlg: Boolean
    override val mainListImage: String
    override val name: String
    override val newPictFlg: Boolean
    override val price: Long
    override val productGroupId: String?
    override val productId: ProductId
    override val regularServiceFlg: Boolean
    override val reviewCount: Long
    override val reviewStar: Double
    override val sessionId: SessionId?
    override val shippingType: ProductShippingType
    override val shopName: String
    override val skuVariationName: String?
    override val status: ProductStatus
}
