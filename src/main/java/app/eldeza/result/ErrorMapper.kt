/*
 * Turns any Throwable into an EldeZaResult.Failure so that an Rx error can be emitted as an
 * action.
 */
package app.eldeza.result

import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.password.reissue.EldeZaValidationError

class ErrorMapper : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any =
        EldeZaResult.Failure(
            if (it is ApiStatusCodeError.ApiDetailError)
                if (it.error is ApiStatusCodeError.Validation)
                    EldeZaValidationError.build(it.detail)
                else
                    it
            else
                ApiException.of(it)
        )
}
