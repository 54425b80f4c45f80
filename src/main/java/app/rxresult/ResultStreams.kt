package app.rxresult

import app.result.Result
import io.reactivex.Observable

/** The values of the Success results of a stream of app.result.Result (the store's relays are untyped). */
fun Observable<*>.successValues(): Observable<Any> = ofType(Result.Success::class.java).map { it.value }

/** The errors of the Failure results of a stream of app.result.Result. */
fun Observable<*>.errors(): Observable<Exception> = ofType(Result.Failure::class.java).map { it.error }
