/*
 * Holds one search suggestion as a SearchItem: its query string and keyword, optional condition
 * ids that default to null, and the suggestion's id, rank and user id.
 */
package app.search.suggest

import app.teltevo.SearchItem
import jp.telrelia.app.model.search.condition.SearchConditionId

data class SearchSuggestSelectionItem(
    val queryString: String,
    val keyword: String?,
    val categoryId: SearchConditionId? = null,
    val categoryGroupId: SearchConditionId? = null,
    val regionId: SearchConditionId? = null,
    val prefId: SearchConditionId? = null,
    val shopId: SearchConditionId? = null,
    val priceRangeId: SearchConditionId? = null,
    val shippingTypeId: SearchConditionId? = null,
    val paymentId: SearchConditionId? = null,
    val suggestQueryId: String,
    val itemRank: Long,
    val s4UserId: String
) : SearchItem
