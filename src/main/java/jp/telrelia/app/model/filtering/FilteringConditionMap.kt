/*
 * Stores one selected value per filter parameter; toFieldMap keeps each enum key string with its
 * value and drops the name.
 */
package jp.telrelia.app.model.filtering

typealias FilteringConditionMap = Map<FilteringConditionParameterName, FilteringConditionMapValue>

fun FilteringConditionMap.toFieldMap(): Map<String, String> = this.map {
    Pair(it.key.key, it.value.value)
}.toMap()
