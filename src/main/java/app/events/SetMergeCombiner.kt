/*
 * Combines three Sets: SetOps.plus joins the first two, then SetOps.mergeSets combines that with
 * the third, and the result is cast unchecked to R. Any non-Set input throws ClassCastException.
 */
package app.events

import app.collections2.SetOps
import io.reactivex.functions.Function3

class SetMergeCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val set1 = t1 as Set<*>
        val set2 = t2 as Set<*>
        val set3 = t3 as Set<*>
        return SetOps.mergeSets(
            left = SetOps.plus(set1, set2),
            right = set3
        ) as R
    }
}
