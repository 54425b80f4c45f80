package app.rx

import com.gojuno.koptional.Optional
import io.reactivex.Observable

/** The values of a store stream, unwrapped from their Optional where they are one, with the empty ones skipped. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<*>.notNullValues(): Observable<T> = (this as Observable<Any>).flatMap { item ->
    val value = if (item is Optional<*>) item.toNullable() else item
    if (value == null) Observable.empty() else Observable.just(value as T)
}
