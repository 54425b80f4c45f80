/*
 * Wraps an IndexedTransformer as an RxJava Predicate. Every kind casts that transformer's output
 * to Boolean, so its kind must be one that returns a Boolean.
 */
package app.donation

import io.reactivex.functions.Predicate

class IndexedPredicate(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Predicate<Any> {
    override fun test(pT: Any): Boolean {
        when (kind) {
            0 -> return ((delegate as IndexedTransformer).invoke((pT))) as Boolean
            1 -> return ((delegate as IndexedTransformer).invoke((pT))) as Boolean
            2 -> return ((delegate as IndexedTransformer).invoke((pT))) as Boolean
            else -> return ((delegate as IndexedTransformer).invoke((pT))) as Boolean
        }
    }

}
