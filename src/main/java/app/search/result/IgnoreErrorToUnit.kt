/*
 * Maps any error to an empty list and ignores the error itself.
 */
package app.search.result

import io.reactivex.functions.Function

class IgnoreErrorToUnit : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = emptyList<Any>()
}
