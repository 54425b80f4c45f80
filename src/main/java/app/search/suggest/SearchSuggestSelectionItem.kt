package app.search.suggest

import app.teltevo.SearchItem
import jp.telrelia.app.model.search.condition.SearchConditionId

/**
 * Only queryString, keyword, suggestQueryId, itemRank and s4UserId must be given. Every condition
 * id defaults to null. Equality compares all fields.
 */
data class SearchSuggestSelectionItem(
    override val queryString: String,
    override val keyword: String?,
    override val categoryId: SearchConditionId? = null,
    override val categoryGroupId: SearchConditionId? = null,
    override val regionId: SearchConditionId? = null,
    override val prefId: SearchConditionId? = null,
    override val shopId: SearchConditionId? = null,
    override val priceRangeId: SearchConditionId? = null,
    override val shippingTypeId: SearchConditionId? = null,
    override val paymentId: SearchConditionId? = null,
    val suggestQueryId: String,
    val itemRank: Long,
    val s4UserId: String
) : SearchItem
