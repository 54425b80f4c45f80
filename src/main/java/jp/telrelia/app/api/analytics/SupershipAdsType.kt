/*
 * Wire string values for ad types; only SEARCH is defined.
 */
package jp.telrelia.app.api.analytics

enum class SupershipAdsType(val value: String) {
    SEARCH("search")
}
