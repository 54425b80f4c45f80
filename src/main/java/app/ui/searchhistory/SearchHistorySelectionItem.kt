/*
 * Holds one saved search: its query string, an optional keyword, and one list of
 * SearchConditionIds per filter. It can be built from a SearchHistory. id is just the query
 * string, but equals and hashCode cover all fourteen fields in the same order. Two items with the
 * same id can therefore be unequal, for example when only shopId differs. Lists compare by
 * List.equals, so order counts, and [a, b] does not equal [b, a]. toString prints every field in
 * the form "SearchHistorySelectionItem(queryString=..., ..., regularServiceFlg=[...])", with
 * "null" for a missing keyword.
 */
package app.ui.searchhistory

import app.teltevo.SearchItem
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.model.search.condition.SearchHistory

/**
 * select search history item
 */
class SearchHistorySelectionItem(
    val queryString: String,
    val keyword: String?,
    val categoryId: List<SearchConditionId>,
    val categoryGroupId: List<SearchConditionId>,
    val regionId: List<SearchConditionId>,
    val prefId: List<SearchConditionId>,
    val shopId: List<SearchConditionId>,
    val priceRangeId: List<SearchConditionId>,
    val shippingTypeId: List<SearchConditionId>,
    val paymentId: List<SearchConditionId>,
    val onestopId: List<SearchConditionId>,
    val delivSelectDateSettingId: List<SearchConditionId>,
    val shippingMonthId: List<SearchConditionId>,
    val regularServiceFlg : List<SearchConditionId>
) : SearchItem
{
    // Arguments follow the primary constructor's order. The last maps
    // SearchHistory.regularServiceIds onto regularServiceFlg, so reordering either list would
    // silently swap filters.
    constructor(h: SearchHistory) : this(h.queryString, h.keyword, h.categoryId, h.categoryGroupId, h.regionId, h.prefId, h.shopId,
        h.priceRangeId, h.shippingTypeId, h.paymentId, h.onestopId, h.delivSelectDateSettingId, h.shippingMonthId, h.regularServiceIds)

    /** A history is kept under its query string. */
    val id: String get() = queryString

    override fun equals(other: Any?): Boolean {
        // Identity short-cut before the field-by-field check.
        if (this === other)
            return true
        // The class is final, so this check accepts only this exact type.
        if (other !is SearchHistorySelectionItem)
            return false
        if (queryString != other.queryString)
            return false
        // Kotlin's != on nullable values treats two null keywords as equal.
        if (keyword != other.keyword)
            return false
        if (categoryId != other.categoryId)
            return false
        if (categoryGroupId != other.categoryGroupId)
            return false
        if (regionId != other.regionId)
            return false
        if (prefId != other.prefId)
            return false
        if (shopId != other.shopId)
            return false
        if (priceRangeId != other.priceRangeId)
            return false
        if (shippingTypeId != other.shippingTypeId)
            return false
        if (paymentId != other.paymentId)
            return false
        if (onestopId != other.onestopId)
            return false
        if (delivSelectDateSettingId != other.delivSelectDateSettingId)
            return false
        if (shippingMonthId != other.shippingMonthId)
            return false
        if (regularServiceFlg != other.regularServiceFlg)
            return false
        return true
    }

    // Combines fields in equals' order with the factor 31, so equal items hash alike. Overflow
    // wraps silently.
    override fun hashCode(): Int {
        var result = queryString.hashCode()
        // A null keyword hashes to 0 through Kotlin's Any?.hashCode(). If queryString hashes to 2
        // and keyword is null, result here is 31 * 2 + 0 = 62.
        result = 31 * result + keyword.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryGroupId.hashCode()
        result = 31 * result + regionId.hashCode()
        result = 31 * result + prefId.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + priceRangeId.hashCode()
        result = 31 * result + shippingTypeId.hashCode()
        result = 31 * result + paymentId.hashCode()
        result = 31 * result + onestopId.hashCode()
        result = 31 * result + delivSelectDateSettingId.hashCode()
        result = 31 * result + shippingMonthId.hashCode()
        result = 31 * result + regularServiceFlg.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().run {
            append("SearchHistorySelectionItem(")
            append("queryString=$queryString, ")
            append("keyword=$keyword, ")
            append("categoryId=$categoryId, ")
            append("categoryGroupId=$categoryGroupId, ")
            append("regionId=$regionId, ")
            append("prefId=$prefId, ")
            append("shopId=$shopId, ")
            append("priceRangeId=$priceRangeId, ")
            append("shippingTypeId=$shippingTypeId, ")
            append("paymentId=$paymentId, ")
            append("onestopId=$onestopId, ")
            append("delivSelectDateSettingId=$delivSelectDateSettingId, ")
            append("shippingMonthId=$shippingMonthId, ")
            // The last field is appended apart, so no trailing comma precedes the ")".
            append("regularServiceFlg=")
            append(regularServiceFlg)
            append(")")
            toString()
        }
    }

}
