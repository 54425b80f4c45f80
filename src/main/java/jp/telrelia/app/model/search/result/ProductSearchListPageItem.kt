package jp.telrelia.app.model.search.result

import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus

/**
 * Holds one product row of a search result page as an immutable data class implementing
 * ProductSearchListInterface. Equality, hashCode, toString and copy cover all 29 constructor
 * properties, so two rows differing only in favoriteFlg are unequal. The six properties from
 * sessionId to s4UserId override members that ProductSearchListInterface inherits rather than
 * declares, so callers of that interface still reach them.
 */
data class ProductSearchListPageItem(
    override val productId: Long,
    override val name: String,
    override val mainListImage: String,
    override val price: Long,
    override val shopName: String,
    override val reviewCount: Long,
    override val reviewStar: Double,
    override val shippingType: ProductShippingType,
    override val status: ProductStatus,
    override val newPictFlg: Boolean,
    override val regularServiceFlg: Boolean,
    override val delivSelectFlg: Boolean,
    override val favoriteFlg: Boolean,
    override val categoryId: String?,
    override val shopId: String?,
    override val productGroupId: String?,
    override val skuVariationName: String?,
    override val s4ItemRank: Long?,
    override val evParam: String,
    override val itemType: String?,
    override val adsShopId: String?,
    override val sessionId: String?,
    override val s4QueryId: String,
    override val queryId: String,
    override val itemRank: Long,
    override val serverTimestamp: Long,
    override val s4UserId: String,
    override val refId: String?,
    override val recommendId: String?
) : ProductSearchListInterface
