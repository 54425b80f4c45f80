/*
 * Wraps a Kotlin (T) -> Boolean function so it can be passed wherever RxJava expects a Predicate.
 */
package app.messaging

import io.reactivex.functions.Predicate

class PredicateAdapter<T : Any>(val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T) = function(t)
}
