/*
 * Describes a whole product search response: totals and paging bounds, the product rows, an
 * optional other-items section, ads count, and the latest query ids with server time.
 */
package jp.telrelia.app.model.search.result

import jp.telrelia.app.api.search.result.ProductSearchApiResponse

interface ProductSearchResponseInterface : SupershipLoggableResponseInterface {
    val count: Long
    val maxPage: Int
    val fromCount: Int?
    val toCount: Int?
    val list: List<ProductSearchListInterface>
    val others: ProductSearchOtherListInterface?
    val adsCount: Long
    val searchList: List<ProductSearchApiResponse.SearchList>
    val latestQueryId: String
    val latestS4QueryId: String
    val latestAdsQueryId: String
    override val s4UserId: String
    val serverTimestamp: Long
}
