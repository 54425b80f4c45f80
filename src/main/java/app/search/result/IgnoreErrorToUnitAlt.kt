/*
 * Replaces any error with an empty list and does not look at the error.
 */
package app.search.result

import io.reactivex.functions.Function

class IgnoreErrorToUnitAlt : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = emptyList<Any>()
}
