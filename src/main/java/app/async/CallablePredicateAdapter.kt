/*
 * Adapts one delegate to two callback shapes: then() ignores its continuation and returns the
 * delegate's call() result as a ScopeCallable, while test() invokes the delegate as a
 * ResultFunction with the argument. A delegate of the wrong kind throws ClassCastException only
 * when the method that casts it runs.
 */
package app.async

import tasks.CoroutineScopeContinuation
import tasks.ScopeFunction
import app.callbacks3.ResultFunction
import firebase.model.ScopeCallable
import io.reactivex.functions.Predicate

/**
 * タスクの継続処理と Predicate の渡し先を用意するクラス。
 */
class CallablePredicateAdapter(
    val type: Int,
    val delegate: Any
) : ScopeFunction, Predicate<Any> {
    override fun then(continuation: CoroutineScopeContinuation): CoroutineScopeContinuation {
        return (this.delegate as ScopeCallable).call() as CoroutineScopeContinuation
    }

    override fun test(callback: Any): Boolean {
        when (this.type) {
            0 -> return (this.delegate as ResultFunction)(callback)
            1 -> return (this.delegate as ResultFunction)(callback)
            else -> return (this.delegate as ResultFunction)(callback)
        }
    }
}
