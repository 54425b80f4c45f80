/*
 * Turns a stream error into ApiResult.Error holding ApiException.of(t), for use with
 * onErrorReturn.
 */
package app.api.mapper

import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

class ApiErrorMapper : Function<Throwable, ApiResult> {

    override fun apply(t: Throwable): ApiResult = ApiResult.Error(ApiException.of(t))
}
