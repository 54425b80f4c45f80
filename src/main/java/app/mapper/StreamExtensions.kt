package app.mapper

import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/** The errors of a stream of API results. */
fun <V : Any> Observable<Result<V, ApiException>>.apiErrors(): Observable<ApiException> = errorsOf()

/** The stream as LiveData for data binding (subscribed while observed). */
fun <T> Observable<T>.asLiveData(): BooleanState = BooleanState(this)

/** The list of one that AppTokenObserver refreshes when the app token changes. */
fun <T> T.toDispatcher(): List<T> = listOf(this)
