/*
 * Holds one accumulated page of product search results: the shared search response fields, plus
 * the page number reached and how many items the latest fetch added.
 */
package jp.telrelia.app.model.search.result

import jp.telrelia.app.api.search.result.ProductSearchApiResponse

/**
 * list and searchList default to empty, so a page item can be built with no product entries.
 */
data class SearchResultPageItem(
    override val count: Long,
    override val adsCount: Long,
    override val fromCount: Int?,
    override val toCount: Int?,
    override val maxPage: Int,
    override val latestS4QueryId: String,
    override val latestQueryId: String,
    override val latestAdsQueryId: String,
    override val serverTimestamp: Long,
    override val s4UserId: String,
    override val list: List<ProductSearchListInterface> = emptyList(),
    override val others: ProductSearchOtherListInterface?,
    override val searchList: List<ProductSearchApiResponse.SearchList> = emptyList(),

    val page: Int,
    val countInLastPage: Int,
): ProductSearchResponseInterface
