/*
 * Treats one target as a Runnable for a Single source, or as a PagingMapper for a Predicate.
 */
package app.data

import app.dispatch.PagingMapper
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate

internal
class RunnableSingleAdapter(
        private val target: Any
) : SingleOnSubscribe<Unit>, Predicate<Any?> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        (target as Runnable).run()
        // Emits success only after run returns normally.
        emitter.onSuccess(Unit)
    }

    override fun test(t: Any): Boolean {
        return (target as PagingMapper)(t) as Boolean
    }
}
