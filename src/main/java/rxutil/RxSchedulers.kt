package rxutil

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work is subscribed on the io scheduler and delivered on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


/** Lets values through only while the latest value of [state] is true (nothing before it emits). */
fun <T : Any> Observable<T>.filterWhen(state: Observable<Boolean>): Observable<T> =
    withLatestFrom(state, BiFunction<T, Boolean, Pair<T, Boolean>> { value, active -> value to active })
        .filter { it.second }
        .map { it.first }
