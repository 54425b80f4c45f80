/*
 * Adapts a Kotlin function on Any into an RxJava Predicate for stream filtering.
 */
package app.ui.fragment2

import io.reactivex.functions.Predicate

class FunctionPredicate(private val function: (Any) -> Boolean) : Predicate<Any> {
    override fun test(t: Any): Boolean  = function.invoke(t)
}
