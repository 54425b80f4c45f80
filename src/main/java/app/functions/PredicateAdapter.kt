package app.functions

import io.reactivex.functions.Predicate

/** An Rx Predicate over a Kotlin test; [kind] names the caller's case. */
class PredicateAdapter(private val kind: Int, private val test: (Any?) -> Boolean) : Predicate<Any> {
    override fun test(t: Any): Boolean = test.invoke(t)
}
