/*
 * Describes one product row in a search result list. It restates the product fields inherited from
 * ProductInterface and takes on SupershipEventLoggable's members. It then adds search-specific
 * category, shop, rank, ads, reference and recommendation identifiers.
 */
package jp.telrelia.app.model.search.result

import jp.telrelia.app.model.product.ProductInterface
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus

interface ProductSearchListInterface : ProductInterface, SupershipEventLoggable {
    override val productId: Long
    override val name: String
    override val mainListImage: String
    override val price: Long
    override val shopName: String
    override val reviewCount: Long
    override val reviewStar: Double
    override val shippingType: ProductShippingType
    override val status: ProductStatus
    override val newPictFlg: Boolean
    override val regularServiceFlg: Boolean
    override val delivSelectFlg: Boolean
    override val favoriteFlg: Boolean
    /**
     * The members from here down are specific to search rows, and each nullable one may be absent
     * for a given row.
     */
    val categoryId: String?
    val shopId: String?
    override val productGroupId: String?
    override val skuVariationName: String?
    val s4ItemRank: Long?
    val evParam: String
    val itemType: String?
    val adsShopId: String?
    val refId: String?
    val recommendId: String?
}
