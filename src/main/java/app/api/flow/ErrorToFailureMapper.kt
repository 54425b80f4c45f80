/*
 * Turns any stream error into a Failure that is never retryable, for use with onErrorReturn.
 */
package app.api.flow

import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

class ErrorToFailureMapper : Function<Throwable, Any> {
    override fun apply(p1: Throwable): Any = ApiResultState.Failure(ApiException.of(p1), false)

}
