/*
 * Adapts an (Any) -> Boolean function into an RxJava Predicate, returning its result unchanged.
 */
package app.favorites

import io.reactivex.functions.Predicate

typealias SearchListValueMapper = (Any) -> Boolean

class FavoriteFilterPredicate(private val filter: SearchListValueMapper) : Predicate<Any> {

        override fun test(t: Any): Boolean {
            return filter.invoke(t)
        }
    }
