/*
 * Rebuilds a product search response into its Detail form. Each list item gets the request's S4
 * and plain query ids, and each other-list item gets only the plain query id; both also get the
 * given user id. Keyword search conditions are rewritten. A response with no result or no detail
 * throws ApiUnknownError.
 */
package app.search.api

import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.search.result.ProductSearchApiResponse

/**
 * The product search response as the result screen reads it: every item and other-item carries the
 * query ids and the S4 user id of the request, and keyword conditions show "," where the server has "+"
 * (moved out of app/callbacks5/ResultHandler, where it was kind 9).
 */
class ProductSearchResultMapper(private val s4UserId: String) : (ProductSearchApiResponse) -> Any {
    override fun invoke(pp: ProductSearchApiResponse): Any {
                val res = pp.result
                return if (res != null) {
                    val detail = res.detail
                    if (detail != null) {
                        // An item without s4ItemRank is ranked by its place on the page: fromCount
                        // (1 when missing) plus its index. For example, fromCount 21 and index 3
                        // give rank 24. A missing searchList becomes an empty list.
                        ProductSearchApiResponse.Detail(detail.count, detail.adsCount, detail.fromCount, detail.toCount, detail.maxPage, detail.latestS4QueryId, detail.latestQueryId, detail.latestAdsQueryId, detail.serverTimestamp, s4UserId, detail.list.mapIndexed { index, listItem -> ProductSearchApiResponse.ListItem.create(listItem, detail.latestS4QueryId, detail.latestQueryId, listItem.s4ItemRank
                                ?: ((detail.fromCount ?: 1) + index).toLong(), detail.serverTimestamp, s4UserId) },
                                detail.others?.let { others -> ProductSearchApiResponse.Others(others.title, others.kind, others.rowNo, others.otherList?.map { ProductSearchApiResponse.OtherListItem.create(it, detail.latestQueryId, s4UserId) }) },
                                 pp.result?.searchList?.map {
                                     // Only keyword conditions change: every + in value and label
                                     // becomes a comma, and a null value or label becomes an empty
                                     // string. For example, a+b becomes a,b.
                                     if (it.param == "keyword") {
                                         it.copy(
                                                 value = it.value?.let { value -> if (value.contains("+")) value.replace("+", ",") else value } ?: "",
                                                 label = it.label?.let { label -> if (label.contains("+")) label.replace("+", ",") else label } ?: ""
                                         )
                                     } else {
                                         // Conditions of other params pass through unchanged.
                                         it
                                     }
                                 }?: emptyList() )
                    } else {
                        // A result without detail throws the same error as a missing result, so
                        // callers cannot tell the two apart.
                        throw ApiUnknownError("no result")
                    }
                } else {
                    throw ApiUnknownError("no result")
                }
    }
}
