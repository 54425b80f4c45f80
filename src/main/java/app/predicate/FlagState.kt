package app.predicate

import app.events.AppStore
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** A view-model flag read by the screen as `flag.state.get()`: the relay's latest value, null before its first. */
class FlagState(private val relay: BehaviorRelay<Boolean>) {
    val state get() = this
    fun get(): Boolean? = relay.value
}

/** The review list's paging as the store holds it (None after a reset). */
fun AppStore.asObservable(): Observable<Any> = reviewListPaging.hide().map { it }

/** Drops the loaded pages when cleared. */
class PagingReset(private val reset: () -> Unit) {
    fun clear() = reset()
}

/** subscribeBy for the screen's kinded handlers, whose return values the subscription ignores. */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Any?): Disposable = subscribe { onNext(it) }
