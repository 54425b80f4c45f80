package app.rx

import io.reactivex.Observable

/** Holds each item back until [gate] is (or next becomes) true, then passes it on. */
fun <T : Any> Observable<T>.composeObservables(gate: Observable<Boolean>): Observable<T> =
    concatMap { item -> gate.filter { it }.take(1).map { item } }
