package app.api.result

import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/**
 * A store relay's stream read as the API results put into it (requests end in mapToApiResult
 * before their result reaches the relay).
 */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.toApiResult(): Observable<Result<Any, ApiException>> =
    this as Observable<Result<Any, ApiException>>
