/*
 * Yields true only when the flag is set and the count is zero or below.
 */
package app.todo

import io.reactivex.functions.BiFunction

class ZeroRemainingCombiner: BiFunction<Boolean, Int, Boolean> {
    override fun apply(t1: Boolean, t2: Int): Boolean {
        return t1 && t2 <= 0
    }
}
