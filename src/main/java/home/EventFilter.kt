package home

import io.reactivex.functions.Predicate

/** An Rx Predicate over lifecycle events that asks the given condition. */
class EventFilter(val condition: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any): Boolean = condition(t)
}
