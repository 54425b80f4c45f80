/*
 * Combines three Boolean stream values into their logical AND, cast to R.
 */
package app.data

import io.reactivex.functions.Function3

internal
class BooleanAndCombiner<T1, T2, T3, R : Any>
    : Function3<Any, Any, Any, R> {

    override fun apply(t1: Any, t2: Any, t3: Any): R {
        // Any non-Boolean argument throws ClassCastException here.
        val third = t3 as Boolean
        val second = t2 as Boolean
        return ((t1 as Boolean && second && third) as R)
    }
}
