/*
 * Lists the filter parameters, each bound to the key string that toFieldMap emits, and groups them
 * by section for review-list filtering.
 */
package jp.telrelia.app.model.filtering

import java.io.Serializable

enum class FilteringConditionParameterName(val key: String) : Serializable {
    DONATE_KIND("donate_kind"),
    DELIVERY_STATUS("delivery_status"),
    DELIVE_NAME("delive_name"),
    RECEIPT_STATUS("receipt_status"),
    RATING("rating"),
    REGION_ID("region_id"),
    PREF_ID("pref_id"),
    SHOP_ID("shop_id"),
    CATEGORY_GROUP_ID("category_group_id"),
    CATEGORY_ID("category_id"),
    PRICE_RANGE_ID("price_range_id"),
    FAVORITE_PRODUCT("favorite_product"),
    /**
     * The lone semicolon closes the constant list so the nested object can follow inside the enum
     * body.
     */
    ;

    // レビュー一覧の絞り込み項目ごとのパラメータ名リスト
    object SetForReviewList {
        val rating = listOf(RATING)
        val category = listOf(CATEGORY_GROUP_ID, CATEGORY_ID)
        val area = listOf(REGION_ID, PREF_ID, SHOP_ID)
        val price = listOf(PRICE_RANGE_ID)
        val favorite = listOf(FAVORITE_PRODUCT)
    }
}
