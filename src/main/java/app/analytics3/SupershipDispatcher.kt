package app.analytics3

import app.search.list.SearchResultItem
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import search.SearchResultOtherItem

/**
 * Sends search and suggestion events to Supership's event log (SupershipEventLogger).
 */
interface SupershipDispatcher {
    fun logClickSuggestion(keyword: String, suggestQueryId: String, hashCustomerId: String, itemRank: Long)

    fun logSuggestImpression(keyword: String, suggestedKeywords: List<String>, suggestQueryId: String, hashCustomerId: String)

    fun logSearchResult(productSearchResponseInterface: ProductSearchResponseInterface, condition: SearchCondition)

    fun logClickProduct(product: SearchResultItem.SearchResultProductViewItem)

    fun logClickTip(product: SearchResultOtherItem)

    /** Cancels the events still being sent; later events are dropped. */
    fun dispose()
}
