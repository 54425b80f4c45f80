/*
 * Carries dispatched actions through a PublishProcessor. Each action reaches only the subscribers
 * present when it is dispatched, and no history is kept. The nested classes wrap Kotlin lambdas as
 * RxJava Predicate and Function, and the predicate casts the lambda's result to Boolean.
 */
package app.flux3

import app.flux2.Action

import io.reactivex.annotations.NonNull

import io.reactivex.functions.Function

import io.reactivex.functions.Predicate

import io.reactivex.processors.PublishProcessor

class ActionRelay() {

    val processor = PublishProcessor.create<Action>()

    fun dispatch(action: Action) {
        processor.onNext(action)
    }

    class PredicateAdapter<T : Any>(private val function: (T) -> Any?) : Predicate<T> {
        override fun test(@NonNull t: T) = function.invoke(t) as Boolean
    }

    class MappingFunction<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
        override fun apply(@NonNull t: T) = function(t)
    }

}
