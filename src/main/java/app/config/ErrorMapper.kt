/*
 * Turns any error into a Failed home state, converted with ApiException.of and carrying the retry
 * flag given at construction.
 */
package app.config

import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

class ErrorMapper(val retry: Boolean) : Function<Throwable, HomeState> {
    override fun apply(error: Throwable): HomeState {
        return HomeState.Failed(ApiException.of(error), retry)
    }

}
