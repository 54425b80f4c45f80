/*
 * Joins condition IDs with commas, or returns null when no ID remains.
 */
package jp.telrelia.app.model.search.condition

fun List<SearchConditionId>.toConditionIdString(): String? =
    mapNotNull { it?.conditionId }
        .let { list ->
            if (list.isEmpty()) null
            else list.joinToString(",")

        }
