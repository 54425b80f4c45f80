/*
 * Models each row of a search result list as one sealed type that a diffing list can compare. The
 * divider, no-item label, paging and reload rows are singletons that carry only a fixed viewType.
 * The product, other-list and tag rows wrap source data and copy or format its fields for binding.
 * Identity and content checks default to viewType equality, and each data row narrows them to its
 * own keys. No row supplies a change payload, so any detected content change rebinds the whole
 * row.
 */
package app.search.list

import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.model.search.result.ProductSearchListInterface
import jp.telrelia.app.model.search.result.ProductSearchOtherListInterface
import jp.telrelia.app.model.search.result.SearchRefId
import jp.telrelia.app.util.DiffUtilAvailable
import search.SearchResultOtherItem
import search.SearchTagItem

sealed class SearchResultItem : DiffUtilAvailable<SearchResultItem> {
    abstract val viewType: Int

    /**
     * By default two rows are the same when their viewType matches, which is enough for the
     * singletons because each has its own value.
     */
    override fun isTheSame(other: SearchResultItem): Boolean = viewType == other.viewType

    /**
     * Content defaults to identity through a virtual call, so a subtype that overrides only
     * isTheSame gets the same rule for content.
     */
    override fun isContentsTheSame(other: SearchResultItem): Boolean = isTheSame(other)

    /**
     * This is final and returns null, so no subtype can send a partial update payload.
     */
    final override fun getChangePayload(other: SearchResultItem): Any? = null

    object DividerItem : SearchResultItem() {
        override val viewType: Int = 2131297350
    }

    object NoItemLabelItem : SearchResultItem() {
        override val viewType: Int = 2131297346
    }

    object PagingItem : SearchResultItem() {
        override val viewType: Int = 2131297335
    }

    object ReloadItem : SearchResultItem() {
        override val viewType: Int = 2131297342
    }

    /** 通常商品検索結果 */
    data class SearchResultProductViewItem(
            val item: ProductSearchListInterface
    ) : SearchResultItem() {
        override val viewType: Int = 2131297347

        val productId = item.productId
        val imageUrl = item.mainListImage
        val favoriteFlg = item.favoriteFlg
        val name = item.name
        /**
         * Digits are grouped with the default locale's separator: a price of 12345 gives "12,345"
         * where that separator is a comma.
         */
        val priceText = "%,d".format(item.price)
        val shopName = item.shopName
        val reviewCountText = "${item.reviewCount}"
        val reviewStar = item.reviewStar
        val s4QueryId = item.s4QueryId

        val queryId = item.queryId

        val categoryId = item.categoryId

        val shopId = item.shopId

        val productGroupId = item.productGroupId

        val skuVariationName = item.skuVariationName

        val itemRank = item.itemRank

        val evParam = item.evParam

        val itemType = item.itemType

        val adsShopId = item.adsShopId

        val serverTimestamp = item.serverTimestamp

        val s4UserId = item.s4UserId

        val refId = item.refId

        val recommendId = item.recommendId

        /**
         * This is recomputed from item.status on each read, unlike the fields above, which are
         * copied at construction.
         */
        val isOutOfStock
            get() = item.status == ProductStatus.OUT_OF_STOCK

        val isOutOfPeriod
            get() = item.status == ProductStatus.OUT_OF_PERIOD

        override fun isTheSame(other: SearchResultItem): Boolean = other is SearchResultProductViewItem && productId == other.productId

        /**
         * Only productId, favoriteFlg and queryId count as content, so a change in price, name or
         * any other copied field alone is not seen as a change.
         */
        override fun isContentsTheSame(other: SearchResultItem): Boolean = other is SearchResultProductViewItem && (productId == other.productId
                && favoriteFlg == other.favoriteFlg
                && queryId == other.queryId
                )
    }

    /** システムおすすめ，スポンサードリンク */
    data class SearchResultOtherViewItem(
            val item: ProductSearchOtherListInterface
    ) : SearchResultItem() {
        /**
         * A SYSTEM kind gets one value, and every other kind gets the second.
         */
        override val viewType: Int = if (item.kind == OtherItemKind.SYSTEM) 2131297349 else 2131297348

        val title = item.title

        val kind = item.kind

        val rowNo = item.rowNo

        /**
         * A null otherList becomes an empty list. Null titles and urls become empty strings, and a
         * null refId falls back to SearchRefId.SEARCH.value.
         */
        val items = item.otherList?.map {
            SearchResultOtherItem(title = it.title.orEmpty(),
                    url = it.url.orEmpty(),
                    imageUrl = it.imageUrl,
                    itemRank = it.s4ItemRank,
                    iconKind = it.iconKind,
                    bannerId = it.bannerId,
                    evParam = it.evParam,
                    contentTypeId = it.contentTypeId,
                    shopId = it.shopId,
                    queryId = it.queryId,
                    categoryId = it.categoryId,
                    s4UserId = it.s4UserId,
                    refId = it.refId ?: SearchRefId.SEARCH.value
            )
        } ?: emptyList()

        /**
         * The size check is needed because zip stops at the shorter list: items [a, b] against [a]
         * zip to one matching pair and would pass without it. The inherited isContentsTheSame
         * applies this same rule to content.
         */
        override fun isTheSame(other: SearchResultItem): Boolean = other is SearchResultOtherViewItem &&
                (title == other.title
                        && kind == other.kind
                        && items.size == other.items.size
                        && items.zip(other.items).all { (f, s) -> f == s }
                        )
    }

    data class SearchResultTagViewItem(
            val items: List<SearchTagItem>
    ) : SearchResultItem() {
        override val viewType: Int = 2131297351

        /**
         * The whole tag list is compared by equals, and content comparison inherits this rule.
         */
        override fun isTheSame(other: SearchResultItem): Boolean = other is SearchResultTagViewItem && items == other.items
    }
}
