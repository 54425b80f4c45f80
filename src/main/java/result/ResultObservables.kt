package result

import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/** Reads a store stream (typed loosely by the store) as the API results it carries. */
object ResultObservables {
    @Suppress("UNCHECKED_CAST")
    fun <V : Any> toResult(source: Observable<*>): Observable<Result<V, ApiException>> =
        // a cleared relay (OneStopAction.Clear leaves None in it) carries no result
        source.filter { it is Result<*, *> }.map { it as Result<V, ApiException> }
}
