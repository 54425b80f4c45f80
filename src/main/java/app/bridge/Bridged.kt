package app.bridge

import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/** An untyped store relay read as the stream of API results it carries (a None, the store's reset, carries none). */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.bridged(): Observable<Result<Any, ApiException>> = ofType(Result::class.java) as Observable<Result<Any, ApiException>>
