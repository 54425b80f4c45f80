/*
 * Holds a search tag: title and conditionId required, type and recommendId nullable.
 */
package search

import jp.telrelia.app.model.search.SearchConditionRefineType

data class SearchTagItem(
    val title: String,
    val conditionId: String,
    val type: SearchConditionRefineType?,
    val recommendId: String?,
)
