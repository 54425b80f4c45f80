/*
 * Wraps a Kotlin function as an RxJava Function so it can be passed to Rx operators. Every kind
 * branch is identical, forwarding to delegate and casting the result to R.
 */
package app.callbacks3

import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class FunctionAdapter<T, R>(private val kind: Int, private val delegate: Function1<T, R>) : Function<T, R> {
    override fun apply(t: T & Any) = when (kind) {
        0 -> delegate(t) as R
        1 -> delegate(t) as R
        2 -> delegate(t) as R
        3 -> delegate(t) as R
        4 -> delegate(t) as R
        5 -> delegate(t) as R
        6 -> delegate(t) as R
        else -> delegate(t) as R
    }
}
