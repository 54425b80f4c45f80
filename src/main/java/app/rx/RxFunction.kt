package app.rx

import io.reactivex.functions.Function

/**
 * An Rx [Function] that hands each value to a Kotlin function; kind only tells the call sites
 * apart.
 */
class RxFunction<T : Any, R : Any>(private val kind: Int, private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
