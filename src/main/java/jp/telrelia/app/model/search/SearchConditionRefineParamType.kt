/*
 * Gives each refine parameter the string key held in value. Constant names and keys differ in
 * places: PAYMENT_METHOD_ID has the key "payment_id".
 */
package jp.telrelia.app.model.search

enum class SearchConditionRefineParamType(val value:String) {
    CATEGORY_ID("category_id"),
    CAREGORY_GROUP_ID("category_group_id"),
    REGION_ID("region_id"),
    PREF_ID("pref_id"),
    SHOP_ID("shop_id"),
    PRICE_RANGE_ID("price_range_id"),
    SHIPPING_TYPE_ID("shipping_type_id"),
    PAYMENT_METHOD_ID("payment_id"),
    /**
     * The key ends in _flg even though the constant is named as an ID.
     */
    DELIVERY_SPECIFY_ID("deliv_select_date_setting_flg"),
    SHIPPING_MONTH_ID("shipping_month"),
    ONESTOP_STATUS_ID("onestop_id"),
    RECOMMEND_ID("recommend_id"),
    REGULAR_SERVICE_FLG("regular_service_flg")
}
