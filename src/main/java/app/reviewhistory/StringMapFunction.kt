/*
 * Wraps a Kotlin lambda as an RxJava Function that returns String.
 */
package app.reviewhistory

import io.reactivex.functions.Function

class StringMapFunction(private val mapper: (Any) -> String) : Function<Any, String> {
    override fun apply(p0: Any) = mapper(p0)
}
