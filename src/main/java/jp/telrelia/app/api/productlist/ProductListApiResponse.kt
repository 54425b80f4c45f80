/*
 * Describes the JSON body of the product list API so Moshi can decode it, using its Json
 * annotation imported as JsonName. The outer class is the response envelope holding status, error
 * and result. The result's payload is a Detail, and Detail contains ListItem entries. Each
 * annotation maps a snake_case JSON key to a camelCase property, and each class implements a model
 * interface so other code can depend on the interfaces instead.
 */
package jp.telrelia.app.api.productlist

import com.squareup.moshi.Json as JsonName
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.product.ProductListItemInterface
import jp.telrelia.app.model.product.ProductListResponseInterface
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus

/**
 * Both error and result are nullable, so callers must check result before reading its Detail.
 */
data class ProductListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<ProductListApiResponse.Detail>?
) : ApiResponseInterface<ProductListApiResponse.Detail> {
    /**
     * Payload of result. Its products list is typed as List<ListItem>, so each array element is
     * decoded into the nested class below.
     */
    data class Detail(
        @JsonName(name = "ranking_flg")
        override val rankingFlg: Boolean,
        @JsonName(name = "total_count")
        override val totalCount: Int,
        @JsonName(name = "max_page")
        override val maxPage: Int,
        @JsonName(name = "products")
        override val products: List<ListItem>
    ) : ProductListResponseInterface

    /**
     * One product entry. Only productGroupId, skuVariationName and sessionId are nullable.
     * sessionId is read from a camelCase key, unlike the other snake_case keys. shippingType and
     * status are decoded into the model types ProductShippingType and ProductStatus rather than
     * kept as raw JSON values.
     */
    data class ListItem(
        @JsonName(name = "product_id")
        override val productId: Long,
        @JsonName(name = "name")
        override val name: String,
        @JsonName(name = "comment")
        override val comment: String,
        @JsonName(name = "main_list_image")
        override val mainListImage: String,
        @JsonName(name = "price")
        override val price: Long,
        @JsonName(name = "shop_name")
        override val shopName: String,
        @JsonName(name = "review_count")
        override val reviewCount: Long,
        @JsonName(name = "review_level")
        override val reviewLevel: Double,
        @JsonName(name = "review_star")
        override val reviewStar: Double,
        @JsonName(name = "shipping_type")
        override val shippingType: ProductShippingType,
        @JsonName(name = "status")
        override val status: ProductStatus,
        @JsonName(name = "new_pict_flg")
        override val newPictFlg: Boolean,
        @JsonName(name = "regular_service_flg")
        override val regularServiceFlg: Boolean,
        @JsonName(name = "deliv_select_flg")
        override val delivSelectFlg: Boolean,
        @JsonName(name = "favorite_flg")
        override val favoriteFlg: Boolean,
        @JsonName(name = "product_group_id")
        override val productGroupId: String?,
        @JsonName(name = "sku_variation_name")
        override val skuVariationName: String?,
        @JsonName(name = "sessionId")
        override val sessionId: String?
    ) : ProductListItemInterface
}
