/*
 * Reduces an array of Boolean values to true if any element is true.
 */
package app.ui.fragment2

import io.reactivex.functions.Function

class AnyTrueFunction : Function<Array<Any?>, Boolean> {

    override fun apply(t: Array<Any?>): Boolean {
        return t.toList().map { it as Any }.any { it as Boolean }
    }
}
