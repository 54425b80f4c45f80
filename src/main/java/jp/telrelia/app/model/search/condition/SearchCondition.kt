/*
 * Holds one product search's criteria (sort, free-text keyword and one list of refinement ids per
 * dimension) as a serializable value that is changed by copying rather than in place. Refinement
 * items from the UI are checked against it through containsId and containsIdInDescendants; for the
 * category, region and pref types, the item's tree level decides which id list is consulted.
 * convertToSearchCondition rebuilds a condition from an API response's flat param list and keeps
 * only this instance's refId and hist. removeKeyword edits the keyword and then runs formatKeyword
 * to normalise it, while isEmpty and shouldSaveToSearchHistory decide whether a condition is
 * recorded in history.
 */
package jp.telrelia.app.model.search.condition

import jp.telrelia.app.api.search.result.ProductSearchApiResponse
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.result.SearchRefId
import jp.telrelia.app.model.search.result.SearchSortOrder
import java.io.Serializable
import java.util.regex.Pattern
import search.SearchTagItem
import app.teltevo.RefineConditionItem

/**
 * As a data class, its equals, hashCode and copy cover only the primary constructor's parameters.
 * So keywords plays no part in equality and is recomputed from keyword on every copy, but it is
 * computed only once per instance.
 */
data class SearchCondition(
    val sort: SearchSortOrder = SearchSortOrder.UNSPECIFIED,
    var keyword: String? = null,
    val categoryId: List<SearchConditionId> = emptyList(),
    val categoryGroupId: List<SearchConditionId> = emptyList(),
    val regionId: List<SearchConditionId> = emptyList(),
    val prefId: List<SearchConditionId> = emptyList(),
    val shopId: List<SearchConditionId> = emptyList(),
    val priceRangeId: List<SearchConditionId> = emptyList(),
    val shippingTypeId: List<SearchConditionId> = emptyList(),
    val paymentId: List<SearchConditionId> = emptyList(),
    val onestopId: List<SearchConditionId> = emptyList(),
    val delivSelectDateSettingId: List<SearchConditionId> = emptyList(),
    val shippingMonthId: List<SearchConditionId> = emptyList(),
    var recommendIds: List<SearchConditionId> = emptyList(),
    var regularServiceIds: List<SearchConditionId> = emptyList(),
    var refId: String? = SearchRefId.SEARCH.value,
    val hist: Int? = null,
) : Serializable {

    /**
     * The first thirteen criteria by position, null standing for "not set" (the default), the
     * shipping months last (the delivery calendar's month search).
     */
    constructor(
        sort: SearchSortOrder?, keyword: String?, categoryId: List<SearchConditionId>?, categoryGroupId: List<SearchConditionId>?,
        regionId: List<SearchConditionId>?, prefId: List<SearchConditionId>?, shopId: List<SearchConditionId>?, priceRangeId: List<SearchConditionId>?, shippingTypeId: List<SearchConditionId>?,
        paymentId: List<SearchConditionId>?, onestopId: List<SearchConditionId>?, delivSelectDateSettingId: List<SearchConditionId>?,
        shippingMonthId: Collection<SearchConditionId>
    ) : this(
        sort ?: SearchSortOrder.UNSPECIFIED, keyword, categoryId.orEmpty(), categoryGroupId.orEmpty(),
        regionId.orEmpty(), prefId.orEmpty(), shopId.orEmpty(), priceRangeId.orEmpty(), shippingTypeId.orEmpty(),
        paymentId.orEmpty(), onestopId.orEmpty(), delivSelectDateSettingId.orEmpty(), shippingMonthId.toList()
    )

    /**
     * Separator that formatKeyword writes in place of whitespace runs and plus signs.
     */
    private val keywordSeparator: String = " "

    // Individual non-empty search words of the keyword, split on single spaces.
    val keywords: List<String> = keyword?.split(" ")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Picks the list by the item's level: a GroupItem is checked against categoryGroupId, and a
     * SecondItem or ThirdItem against categoryId. Any other item kind gives false, which also
     * makes the CATEGORY_GROUP branch of containsId false.
     */
    private fun isSameCategoryHierarchy(item: RefineConditionItem): Boolean = when (item) {
        is RefineConditionItem.GroupItem -> categoryGroupId.any { it?.conditionId == item.conditionID.toString() }
        is RefineConditionItem.SecondItem -> categoryId.any { it?.conditionId == item.conditionID.toString() }
        is RefineConditionItem.ThirdItem -> categoryId.any { it?.conditionId == item.conditionID.toString() }
        else -> false
    }

    /**
     * Works like the region check one level down: a SecondItem is checked against prefId and a
     * ThirdItem against shopId. A GroupItem never matches here.
     */
    private fun isSamePrefHierarchy(item: RefineConditionItem): Boolean = when (item) {
        is RefineConditionItem.SecondItem -> prefId.any { it?.conditionId == item.conditionID.toString() }
        is RefineConditionItem.ThirdItem -> shopId.any { it?.conditionId == item.conditionID.toString() }
        else -> false
    }

    /**
     * Three-level tree: a GroupItem is checked against regionId, a SecondItem against prefId and a
     * ThirdItem against shopId.
     */
    private fun isSameRegionHierarchy(item: RefineConditionItem): Boolean = when (item) {
        is RefineConditionItem.GroupItem -> regionId.any { it?.conditionId == item.conditionID.toString() }
        is RefineConditionItem.SecondItem -> prefId.any { it?.conditionId == item.conditionID.toString() }
        is RefineConditionItem.ThirdItem -> shopId.any { it?.conditionId == item.conditionID.toString() }
        else -> false
    }

    /**
     * Ids are compared by the string form of item.conditionID. Null list entries never match.
     */
    fun containsId(item: RefineConditionItem): Boolean {
        val keyToCheck = item.conditionID.toString()
        // A when expression without else must cover every refine type, so a new
        // SearchConditionRefineType entry will not compile until it gets a branch here and in
        // removeRefineCondition.
        return when (item.refineType) {
            SearchConditionRefineType.CATEGORY -> categoryId.any { keyToCheck == it?.conditionId }
            // The hierarchy check already requires a match in the list for the item's level, so
            // that level decides the result. For example, a GroupItem with id 5 that appears only
            // in categoryId gives false.
            SearchConditionRefineType.CATEGORY_GROUP -> isSameCategoryHierarchy(item) && (categoryGroupId.any { keyToCheck == it?.conditionId } || categoryId.any { keyToCheck == it?.conditionId })
            SearchConditionRefineType.PRICE -> priceRangeId.any { keyToCheck == it?.conditionId }
            // The same rule applies across three lists: a SecondItem matches only through prefId,
            // even if its id also appears in regionId.
            SearchConditionRefineType.REGION -> isSameRegionHierarchy(item) && (regionId.any { keyToCheck == it?.conditionId } || prefId.any { keyToCheck == it?.conditionId } || shopId.any { keyToCheck == it?.conditionId })
            SearchConditionRefineType.PREF -> isSamePrefHierarchy(item) && (prefId.any { keyToCheck == it?.conditionId } || shopId.any { keyToCheck == it?.conditionId })
            SearchConditionRefineType.SHOP -> shopId.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.SHIPPING_TYPE -> shippingTypeId.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.PAYMENT -> paymentId.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.ONESTOP -> onestopId.any { keyToCheck == it?.conditionId }
            // The delivery-date refinement also counts as selected when its id appears among the
            // shipping months.
            SearchConditionRefineType.DELIV_SELECT_DATE_SETTING -> delivSelectDateSettingId.any { keyToCheck == it?.conditionId } || shippingMonthId.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.RECOMMEND -> recommendIds.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.REGULAR_SERVICE -> regularServiceIds.any { keyToCheck == it?.conditionId }
            SearchConditionRefineType.SHIPPING_MONTH -> shippingMonthId.any { keyToCheck == it?.conditionId }
        }
    }

    /**
     * Searches the item and then its subtree depth-first, stopping at the first match, so a parent
     * reports true when any descendant is selected. A null children list ends that branch.
     */
    fun containsIdInDescendants(item: RefineConditionItem): Boolean = if (containsId(item)) {
        true
    } else {
        item.children?.any { containsIdInDescendants(it) } ?: false
    }

    fun convertToSearchCondition(searchLists: List<ProductSearchApiResponse.SearchList>): SearchCondition {
        // Each API entry becomes a SearchConditionId built from its value and label; a param
        // missing from the response gives an empty list.
        fun toSearchConditionIdList(list: List<ProductSearchApiResponse.SearchList>?): List<SearchConditionId> = list?.map { SearchConditionId(it.value, it.label) } ?: emptyList()

        // groupBy keeps response order within each group, so ids stay in the order the API
        // returned them.
        val grouped: Map<String?, List<ProductSearchApiResponse.SearchList>> = searchLists.groupBy { it.param }

        // Several keyword entries are joined with spaces, so "a" and "b" give "a b". With no
        // keyword entries the result is an empty string rather than null, which isEmpty still
        // treats as empty.
        val keyword = grouped["keyword"]?.joinToString(" ") { it.value } ?: ""

        val region = toSearchConditionIdList(grouped["region_id"])
        val pref = toSearchConditionIdList(grouped["pref_id"])
        val shop = toSearchConditionIdList(grouped["shop_id"])
        val categoryGroup = toSearchConditionIdList(grouped["category_group_id"])
        val category = toSearchConditionIdList(grouped["category_id"])
        val priceRange = toSearchConditionIdList(grouped["price_range_id"])
        val shippingType = toSearchConditionIdList(grouped["shipping_type_id"])
        val payment = toSearchConditionIdList(grouped["payment_id"])
        val onestop = toSearchConditionIdList(grouped["onestop_id"])
        // Params are matched by exact string and any param not named here is dropped. The
        // deliv_select_date_setting_flg param feeds delivSelectDateSettingId, and
        // regular_service_flg feeds regularServiceIds.
        val delivSelectDateSetting = toSearchConditionIdList(grouped["deliv_select_date_setting_flg"])
        val shippingMonth = toSearchConditionIdList(grouped["shipping_month"])
        val recommendIds = toSearchConditionIdList(grouped["recommend_id"])
        val regularServiceIds = toSearchConditionIdList(grouped["regular_service_flg"])

        // Only refId and hist come from this instance; sort falls back to UNSPECIFIED and every id
        // list is replaced by the response's.
        val refId = this.refId
        val hist = this.hist

        return SearchCondition(
            keyword = keyword,
            categoryId = category,
            categoryGroupId = categoryGroup,
            regionId = region,
            prefId = pref,
            shopId = shop,
            priceRangeId = priceRange,
            shippingTypeId = shippingType,
            paymentId = payment,
            onestopId = onestop,
            delivSelectDateSettingId = delivSelectDateSetting,
            shippingMonthId = shippingMonth,
            recommendIds = recommendIds,
            regularServiceIds = regularServiceIds,
            refId = refId,
            hist = hist,
        )
    }

    // Collapses whitespace runs and plus signs (literal or URL-encoded) into the separator; a blank result becomes null.
    fun formatKeyword(): SearchCondition {
        // Whitespace is collapsed before plus signs are replaced, so "a%2Bb\t\tc" becomes "a%2Bb
        // c" and then "a b c". Any doubled spaces left by this step produce empty pieces, which
        // keywords drops.
        val trimmed = keyword
            ?.replace(Pattern.compile("\\s+").toRegex(), keywordSeparator)
            ?.replace(Pattern.compile("(\\+|%2[Bb])").toRegex(), keywordSeparator)?.trim()
            ?.takeUnless { it.isBlank() }
        // copy leaves this instance untouched and computes keywords afresh from the normalised
        // value.
        return copy(keyword = trimmed)
    }

    /**
     * Only keyword and the id lists count: sort, refId and hist are ignored, and a keyword made
     * only of spaces counts as empty.
     */
    fun isEmpty(): Boolean = keyword.isNullOrBlank() &&
        categoryId.isEmpty() &&
        categoryGroupId.isEmpty() &&
        regionId.isEmpty() &&
        prefId.isEmpty() &&
        shopId.isEmpty() &&
        priceRangeId.isEmpty() &&
        shippingTypeId.isEmpty() &&
        paymentId.isEmpty() &&
        onestopId.isEmpty() &&
        delivSelectDateSettingId.isEmpty() &&
        shippingMonthId.isEmpty() &&
        recommendIds.isEmpty() &&
        regularServiceIds.isEmpty()

    /**
     * Evaluated on each read. A null hist passes, since only 0 blocks saving, and refId must equal
     * the default SEARCH value, so a condition carrying any other refId is never saved.
     */
    val shouldSaveToSearchHistory: Boolean
        get() = !isEmpty() && hist != 0 && refId == SearchRefId.SEARCH.value

    fun removeKeyword(tag: SearchTagItem): SearchCondition {
        // True only when recommendId is an empty string. A null recommendId fails the == true test
        // and takes the else branch, which clears recommendIds too.
        if (tag.recommendId?.isEmpty() == true) {
            // replace removes every occurrence of the title, including inside longer words:
            // keyword "tea teapot" minus title "tea" leaves " pot", which formatKeyword turns into
            // "pot". Resetting refId to SEARCH and hist to null lets the result pass those two
            // checks in shouldSaveToSearchHistory.
            return copy(keyword = keyword?.replace(tag.title, ""), refId = SearchRefId.SEARCH.value, hist = null).formatKeyword()
        } else {
            // Tags carrying a recommend id also drop the recommend refinement.
            return copy(keyword = keyword?.replace(tag.title, ""), recommendIds = emptyList(), refId = SearchRefId.SEARCH.value, hist = null).formatKeyword()
        }
    }

    /**
     * Drops every entry with the given id from the one list matching the type and cascades
     * nothing. Removing a REGION id keeps its prefId and shopId entries, and
     * DELIV_SELECT_DATE_SETTING leaves shippingMonthId alone even though containsId reads both.
     * refId and hist are kept.
     */
    fun removeRefineCondition(conditionId: String, type: SearchConditionRefineType): SearchCondition = when (type) {
        SearchConditionRefineType.CATEGORY -> copy(categoryId = categoryId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.CATEGORY_GROUP -> copy(categoryGroupId = categoryGroupId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.PRICE -> copy(priceRangeId = priceRangeId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.REGION -> copy(regionId = regionId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.PREF -> copy(prefId = prefId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.SHOP -> copy(shopId = shopId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.SHIPPING_TYPE -> copy(shippingTypeId = shippingTypeId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.PAYMENT -> copy(paymentId = paymentId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.ONESTOP -> copy(onestopId = onestopId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.DELIV_SELECT_DATE_SETTING -> copy(delivSelectDateSettingId = delivSelectDateSettingId.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.RECOMMEND -> copy(recommendIds = recommendIds.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.REGULAR_SERVICE -> copy(regularServiceIds = regularServiceIds.filter { it?.conditionId != conditionId })
        SearchConditionRefineType.SHIPPING_MONTH -> copy(shippingMonthId = shippingMonthId.filter { it?.conditionId != conditionId })
    }
}
