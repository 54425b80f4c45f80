/*
 * Bundles a query string, an optional keyword and, for each filter kind (category, region,
 * prefecture, shop, price range, shipping, payment and more), a list of SearchConditionId values;
 * as a data class, two instances are equal only when every field, lists included by content,
 * matches.
 */
package jp.telrelia.app.model.search.condition

data class SearchHistory(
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
    val regularServiceIds: List<SearchConditionId>,
)
