/*
 * Names thirteen kinds of search refinement. Unlike the param type enum, these constants carry no
 * string key.
 */
package jp.telrelia.app.model.search

enum class SearchConditionRefineType {
    CATEGORY,
    CATEGORY_GROUP,
    PRICE,
    REGION,
    PREF,
    SHOP,
    SHIPPING_TYPE,
    PAYMENT,
    ONESTOP,
    DELIV_SELECT_DATE_SETTING,
    SHIPPING_MONTH,
    RECOMMEND,
    REGULAR_SERVICE
}
