/*
 * Fixed string values for a search ref id, each kept in value.
 */
package jp.telrelia.app.model.search.result

enum class SearchRefId(val value: String) {
    SEARCH("search"),
    BANNER_PAGE("banner_page")
}
