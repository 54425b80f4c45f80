/*
 * Reports whether a select-all row's value equals the current selection stored for its parameter
 * name.
 */
package app.callbacks

import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

class MapValueMatcher<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any {
        val (parameterName, value) = t1 as FilterConditionRow.SelectAllItem
        // A missing entry yields false, since null never equals the row's value.
        return ((t2 as Map<FilteringConditionParameterName, FilteringConditionMapValue>)[parameterName]?.value == value) as (R & Any)
    }
}
