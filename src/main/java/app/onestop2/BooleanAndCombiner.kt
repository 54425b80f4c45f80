/*
 * Combines two Boolean values into one that is true only when both are true.
 */
package app.onestop2

import io.reactivex.functions.BiFunction

class BooleanAndCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean = t1 && t2
}
