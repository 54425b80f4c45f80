package app.option.rx

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Observable

/** The values of the present optionals; empty ones are dropped. */
fun <T : Any> Observable<out Optional<T>>.asObservable(): Observable<T> =
    filter { it is Some }.map { (it as Some<T>).value }
