package app.rx

import io.reactivex.Observable

/** Stream operators the view models name through RxOperators. */
object RxOperators {
    /** Passes a value on only when it differs from the one before, e.g. a state bound to a view. */
    @JvmStatic
    fun <T : Any> distinctChanges(source: Observable<T>): Observable<T> = source.distinctUntilChanged()
}
