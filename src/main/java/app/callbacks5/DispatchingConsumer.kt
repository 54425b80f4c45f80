/*
 * Adapts a stored target to an RxJava Consumer, choosing the behaviour by kind. Kind 1 ignores the
 * value and clears the refreshing flag on a DeductionSummary's swipe refresh binding. Every other
 * kind calls target as a one-argument function with the value and throws ClassCastException if
 * target is not one.
 */
package app.callbacks5

import app.functions.DeductionSummary
import io.reactivex.functions.Consumer

/**
 * Forwards a callback value to a bound dispatcher / handler (kind selects variant).
 */
@Suppress("UNCHECKED_CAST")
class DispatchingConsumer(val kind: Int, val target: Any) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(o)
            1 -> {
                val deductionSummary = target as DeductionSummary
                val binding = deductionSummary.binding
                binding.swipeRefresh.isRefreshing = false
            }
            2 -> (target as (Any?) -> Any?).invoke(o)
            3 -> (target as (Any?) -> Any?).invoke(o)
            4 -> (target as (Any?) -> Any?).invoke(o)
            5 -> (target as (Any?) -> Any?).invoke(o)
            6 -> (target as (Any?) -> Any?).invoke(o)
            7 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }
}
