package B2

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoResponseInterface

/**
 * Hands a stream on as an Observable before it is zipped; the store's untyped one-stop status
 * relay comes out typed as the results it holds (a None, the store's reset, is none of them).
 */
object ObservableBridge {
    fun <T : Any> wrap(source: Observable<T>): Observable<T> = source

    @Suppress("UNCHECKED_CAST")
    fun wrap(status: BehaviorRelay<*>): Observable<Result<Optional<ToDoResponseInterface>, ApiException>> =
        status.ofType(Result::class.java) as Observable<Result<Optional<ToDoResponseInterface>, ApiException>>

    /** The store's untyped filter-condition stream (optional results, None once cleared), typed as the results it carries. */
    @Suppress("UNCHECKED_CAST")
    fun unwrap(source: Observable<*>): Observable<Result<Any, ApiException>> =
        source.filter { it is Some<*> }.map { (it as Some<*>).value } as Observable<Result<Any, ApiException>>
}
