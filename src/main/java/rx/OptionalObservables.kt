package rx

import app.mapper.RxUtils
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/** The relay's current value, unwrapped from its optional; null for None or no value yet. */
@Suppress("UNCHECKED_CAST")
fun <T> currentValue(relay: BehaviorRelay<*>): T? = RxUtils.currentValue(relay) as T?

/** Keeps the errors present in the stream (optionals unwrapped); absent values are dropped. */
fun filterPresent(source: Observable<*>): Observable<ApiException> = source.flatMap { value ->
    val present = if (value is Optional<*>) value.toNullable() else value
    if (present is ApiException) Observable.just(present) else Observable.empty()
}
