/*
 * Turns a stream error into a Failure whose retryable flag comes from the constructor, as
 * fetchYear passes z.
 */
package app.api.flow

import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

class ErrorToFailureWithFlag(private val retryable: Boolean): Function<Throwable, Any> {
    override fun apply(p1: Throwable): Any = ApiResultState.Failure(ApiException.of(p1), retryable)

}
