/*
 * Builds and updates SearchResultPageItem values from search responses. toPageItem wraps a first
 * response as a page. updatedPageItem appends a later response's items to an earlier one, taking
 * counts, query IDs and timestamp from the newer result. updateFavorite rebuilds the list with
 * favorite flags taken from a set of product IDs. Each returns a new item.
 */
@file:JvmName("SearchResultPageItemKt")

package jp.telrelia.app.model.search.result

/**
 * The whole list came from this one response, so countInLastPage is its full size: a 20-item
 * response gives countInLastPage 20.
 */
fun ProductSearchResponseInterface.toPageItem(
    page: Int
): SearchResultPageItem {
    return SearchResultPageItem(
        count = this.count,
        adsCount = this.adsCount,

        fromCount = this.fromCount,
        toCount = this.toCount,

        maxPage = maxPage,
        latestS4QueryId = latestS4QueryId,
        latestQueryId = latestQueryId,
        latestAdsQueryId = latestAdsQueryId,

        serverTimestamp = this.serverTimestamp,
        s4UserId = s4UserId,

        list = this.list,
        others = this.others,
        searchList = this.searchList,

        page = page,
        countInLastPage = this.list.count()
    )
}

/**
 * Every entry becomes a ProductSearchListPageItem whatever its original type, with all fields
 * copied except favoriteFlg. That flag is true only when the entry's productId is in productIds,
 * so an empty set clears every flag. Page, counts and query IDs are kept by copy.
 */
fun SearchResultPageItem.updateFavorite(
    productIds: Set<Long>
): SearchResultPageItem {
    return copy(
        list = list.map {
            ProductSearchListPageItem(
                productId = it.productId,
                name = it.name,
                mainListImage = it.mainListImage,
                price = it.price,
                shopName = it.shopName,
                reviewCount = it.reviewCount,
                reviewStar = it.reviewStar,
                shippingType = it.shippingType,
                status = it.status,
                newPictFlg = it.newPictFlg,
                regularServiceFlg = it.regularServiceFlg,
                delivSelectFlg = it.delivSelectFlg,
                favoriteFlg = it.productId in productIds,
                categoryId = it.categoryId,
                shopId = it.shopId,
                productGroupId = it.productGroupId,
                skuVariationName = it.skuVariationName,
                s4ItemRank = it.s4ItemRank,
                evParam = it.evParam,
                itemType = it.itemType,
                adsShopId = it.adsShopId,
                sessionId = it.sessionId,
                s4QueryId = it.s4QueryId,
                queryId = it.queryId,
                itemRank = it.itemRank,
                serverTimestamp = it.serverTimestamp,
                s4UserId = it.s4UserId,
                refId = it.refId,
                recommendId = it.recommendId,
            )
        }
    )
}

/**
 * The receiver is the earlier accumulated result and result is the newly fetched page. Lists join
 * in fetch order, others and searchList stay from the receiver, and counts and IDs come from
 * result: 40 held items plus 20 new gives 60 items with countInLastPage 20.
 */
fun ProductSearchResponseInterface.updatedPageItem(
    result: ProductSearchResponseInterface,
    page: Int
): SearchResultPageItem {
    return SearchResultPageItem(
        count = result.count,
        adsCount = result.adsCount,

        fromCount = result.fromCount,
        toCount = result.toCount,

        maxPage = result.maxPage,
        latestS4QueryId = result.latestS4QueryId,
        latestQueryId = result.latestQueryId,
        latestAdsQueryId = result.latestAdsQueryId,

        serverTimestamp = result.serverTimestamp,
        s4UserId = result.s4UserId,

        list = this.list + result.list,
        others = this.others,
        searchList = this.searchList,

        page = page,
        countInLastPage = result.list.size
    )
}
