/*
 * Holds one search result item as a data class; title, url and s4UserId are required, and every
 * other property may be null.
 */
package search

import jp.telrelia.app.model.search.result.OtherItemIconKind

data class SearchResultOtherItem(
    val title: String,
    val url: String,
    val iconKind: OtherItemIconKind?,
    val imageUrl: String?,
    val itemRank: Long?,
    val bannerId: String?,
    val evParam: String?,
    val contentTypeId: String?,
    val shopId: String?,
    val queryId: String?,
    val categoryId: String?,
    val s4UserId: String,
    val refId: String?,
)
