/*
 * Converts between lists of SearchConditionId and comma-joined ID strings, in both directions.
 */
package jp.telrelia.app.model.search.condition

/**
 * An empty list gives null. Otherwise the IDs are joined with commas, so IDs a and b give "a,b",
 * and names are dropped.
 */
fun List<SearchConditionId>.SearchConditionIdsToQueryString(): String? {
    if (isEmpty()) return null
    return map { it?.conditionId }
        .filterNotNull()
        .joinToString(",")
}

/**
 * Null input gives an empty list, and empty segments are skipped, so "a,,b," yields a and b, each
 * with a null name.
 */
fun String?.toSearchConditionList(): List<SearchConditionId> {
    if (this == null) return emptyList()
    return this.split(",")
        .map { it.takeIf { it.isNotEmpty() }?.let { SearchConditionId(it, null) } }
        .filterNotNull()
}
