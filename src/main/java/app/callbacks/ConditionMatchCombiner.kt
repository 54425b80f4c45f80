package app.callbacks

import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * Kind 0 returns true for an empty set. Any other kind ORs two non-null Booleans.
 */
class ConditionMatchCombiner(private val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t1: Any, t2: Any): Any {
        when (kind) {
        0 -> {
            t2 as Map<FilteringConditionParameterName, String>
            // True when none of the names has a value in the map
            return (t1 as Set<FilteringConditionParameterName>).none { t2[it] != null }
        }
        else -> return (t1 as Boolean) || (t2 as Boolean)
        }
    }
}
