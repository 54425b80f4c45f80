/*
 * Adapts ResponseMapper2 into an RxJava Predicate by casting its output to Boolean. Both kinds
 * behave the same, and any output that is not a Boolean throws a ClassCastException.
 */
package app.callbacks6

import io.reactivex.functions.Predicate

class ResultFilter(
    private val kind: Int,
    private val delegate: Function1<Any, Any?>
) : Predicate<Any> {
    override fun test(p1: Any): Boolean {
        return when (kind) {
            0 -> (delegate as ResponseMapper2).invoke(p1) as Boolean
            else -> (delegate as ResponseMapper2).invoke(p1) as Boolean
        }
    }
}
