package app.bridge

import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/** An untyped store relay read as the stream of API results it carries. */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.bridged(): Observable<Result<Any, ApiException>> = this as Observable<Result<Any, ApiException>>
