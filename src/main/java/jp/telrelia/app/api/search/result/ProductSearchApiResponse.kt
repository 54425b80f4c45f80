/*
 * Models the JSON body of the product search call as data classes read by Moshi, whose Json
 * annotation is imported under the alias q_2. The body holds a status, an optional error and a
 * result that carries a Detail and a list of SearchList entries. Detail carries the paging counts,
 * the product rows as ListItem, one optional Others block of OtherListItem links and its own
 * search list. The companion create functions return copies of rows whose tracking fields, such as
 * query ids, rank and timestamp, are replaced by values the caller passes in.
 */
package jp.telrelia.app.api.search.result

import com.squareup.moshi.Json as q_2
import java.util.UUID
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseResultWithSearchListInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.api.ApiResponseWithSearchListInterface
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.model.search.result.OtherItemIconKind
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.model.search.result.ProductSearchListInterface
import jp.telrelia.app.model.search.result.ProductSearchOtherListInterface
import jp.telrelia.app.model.search.result.ProductSearchOtherListItemInterface
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.model.search.result.SearchRefId

//<editor-fold desc="ProductSearchApiResponse">
data class ProductSearchApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultWithSearchListInterface.ResultResponse<ProductSearchApiResponse.Detail, ProductSearchApiResponse.SearchList>?
) : ApiResponseWithSearchListInterface<ProductSearchApiResponse.Detail, ProductSearchApiResponse.SearchList> {

    /**
     * Paging and tracking data for one search page. When a key is missing, the Kotlin default
     * applies. latestS4QueryId and latestQueryId each get a fresh random UUID string, so two
     * parses of a body without those keys give different ids. latestAdsQueryId and s4UserId become
     * empty strings, and adsCount and serverTimestamp become 0. fromCount, toCount and others may
     * be null.
     */
    data class Detail(
        override val count: Long,
        @q_2(name = "ads_count") override val adsCount: Long = 0L,
        @q_2(name = "from_count") override val fromCount: Int?,
        @q_2(name = "to_count") override val toCount: Int?,
        @q_2(name = "max_page") override val maxPage: Int,
        @q_2(name = "s4_query_id") override val latestS4QueryId: String = UUID.randomUUID().toString(),
        @q_2(name = "query_id") override val latestQueryId: String = UUID.randomUUID()
            .toString(),
        @q_2(name = "s4_ads_query_id") override val latestAdsQueryId: String = "",
        @q_2(name = "server_timestamp") override val serverTimestamp: Long = 0L,
        override val s4UserId: String = "",
        override val list: List<ListItem> = emptyList(),
        override val others: Others?,
        override val searchList: List<SearchList> = emptyList()
    ) : ProductSearchResponseInterface


    /**
     * One product row of the result. s4QueryId, queryId, itemRank, serverTimestamp and s4UserId
     * have no Json name, so unless the JSON has keys spelled like these properties they keep their
     * defaults. Those defaults are empty strings, and -1 for itemRank and serverTimestamp, until
     * create supplies real values. evParam falls back to an empty string when s4_ev_param is
     * absent.
     */
    data class ListItem(
        @q_2(name = "product_id") override val productId: Long,
        override val name: String,
        @q_2(name = "main_list_image") override val mainListImage: String,
        override val price: Long,
        @q_2(name = "shop_name") override val shopName: String,
        @q_2(name = "review_count") override val reviewCount: Long,
        @q_2(name = "review_star") override val reviewStar: Double,
        @q_2(name = "shipping_type") override val shippingType: ProductShippingType,
        override val status: ProductStatus,
        @q_2(name = "new_pict_flg") override val newPictFlg: Boolean,
        @q_2(name = "regular_service_flg") override val regularServiceFlg: Boolean,
        @q_2(name = "deliv_select_flg") override val delivSelectFlg: Boolean,
        @q_2(name = "favorite_flg") override val favoriteFlg: Boolean,
        @q_2(name = "category_id") override val categoryId: String?,
        @q_2(name = "shop_id") override val shopId: String?,
        @q_2(name = "product_group_id") override val productGroupId: String?,
        @q_2(name = "sku_variation_name") override val skuVariationName: String?,
        @q_2(name = "s4_item_rank") override val s4ItemRank: Long?,
        @q_2(name = "s4_ev_param") override val evParam: String = "",
        @q_2(name = "s4_item_type") override val itemType: String?,
        @q_2(name = "ads_shop_id") override val adsShopId: String?,
        @q_2(name = "sessionId") override val sessionId: String?,
        override val s4QueryId: String = "",
        override val queryId: String = "",
        override val itemRank: Long = -1L,
        override val serverTimestamp: Long = -1L,
        override val s4UserId: String = "",
        override val refId: String?,
        override val recommendId: String?
    ) : ProductSearchListInterface {
        companion object {
            /**
             * Returns a new ListItem that keeps every field of source except the five tracking
             * fields, which take the given arguments. For example, a source with itemRank -1
             * passed with itemRank 3 yields the same product with itemRank 3, while s4ItemRank,
             * refId and recommendId stay as parsed. The source itself is left unchanged.
             */
            fun create(
                source: ListItem,
                s4QueryId: String,
                queryId: String,
                itemRank: Long,
                serverTimestamp: Long,
                s4UserId: String
            ): ListItem = ListItem(
                productId = source.productId,
                name = source.name,
                mainListImage = source.mainListImage,
                price = source.price,
                shopName = source.shopName,
                reviewCount = source.reviewCount,
                reviewStar = source.reviewStar,
                shippingType = source.shippingType,
                status = source.status,
                newPictFlg = source.newPictFlg,
                regularServiceFlg = source.regularServiceFlg,
                delivSelectFlg = source.delivSelectFlg,
                favoriteFlg = source.favoriteFlg,
                categoryId = source.categoryId,
                shopId = source.shopId,
                productGroupId = source.productGroupId,
                skuVariationName = source.skuVariationName,
                s4ItemRank = source.s4ItemRank,
                evParam = source.evParam,
                itemType = source.itemType,
                adsShopId = source.adsShopId,
                sessionId = source.sessionId,
                s4QueryId = s4QueryId,
                queryId = queryId,
                itemRank = itemRank,
                serverTimestamp = serverTimestamp,
                s4UserId = s4UserId,
                refId = source.refId,
                recommendId = source.recommendId
            )
        }
    }

    /**
     * Optional block of extra links shown with the results. Every field is nullable, so a block
     * with missing keys still parses, and otherList may be null rather than empty.
     */
    data class Others(
        override val title: String?,
        override val kind: OtherItemKind?,
        @q_2(name = "row_no") override val rowNo: Int?,
        @q_2(name = "other_list") override val otherList: List<OtherListItem>?
    ) : ProductSearchOtherListInterface

    /**
     * One entry of Others. bannerId is read from the JSON key id. queryId and s4UserId default to
     * empty strings, and refId defaults to the value of SearchRefId.SEARCH when the JSON has no
     * refId key.
     */
    data class OtherListItem(
        override val title: String?,
        override val url: String?,
        @q_2(name = "image_url") override val imageUrl: String?,
        @q_2(name = "icon_kind") override val iconKind: OtherItemIconKind?,
        @q_2(name = "s4_item_rank") override val s4ItemRank: Long?,
        @q_2(name = "s4_ev_param") override val evParam: String?,
        @q_2(name = "id") override val bannerId: String?,
        @q_2(name = "shop_id") override val shopId: String?,
        @q_2(name = "content_type_id") override val contentTypeId: String?,
        @q_2(name = "category_id") override val categoryId: String?,
        override val queryId: String = "",
        override val s4UserId: String = "",
        override val refId: String? = SearchRefId.SEARCH.value
    ) : ProductSearchOtherListItemInterface {
        companion object {
            /**
             * Copies source with only queryId and s4UserId replaced by the arguments. It keeps the
             * source refId, so a row parsed without one still carries the SearchRefId.SEARCH
             * default.
             */
            fun create(
                source: OtherListItem,
                queryId: String,
                s4UserId: String
            ): OtherListItem = OtherListItem(
                title = source.title,
                url = source.url,
                imageUrl = source.imageUrl,
                iconKind = source.iconKind,
                s4ItemRank = source.s4ItemRank,
                bannerId = source.bannerId,
                evParam = source.evParam,
                shopId = source.shopId,
                contentTypeId = source.contentTypeId,
                categoryId = source.categoryId,
                queryId = queryId,
                s4UserId = s4UserId,
                refId = source.refId
            )
        }
    }

    /**
     * One entry of the result's search list: a param and value pair with an optional label and
     * recommend_id. Unlike the other nested types, it implements no model interface.
     */
    data class SearchList(
        val param: String,
        val value: String,
        val label: String?,
        @q_2(name = "recommend_id") val recommendId: String?
    )
}
//</editor-fold>
