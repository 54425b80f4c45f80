package filters

import io.reactivex.functions.Predicate

/** An Rx Predicate that asks the wrapped (Any?) -> Boolean function. */
class FilterAdapter(val kind: Int, val condition: Any) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = when (kind) {
        else -> (condition as (Any?) -> Boolean).invoke(t)
    }
}
