/*
 * Maps an error to a fallback value. Mode 0 gives an empty list, and any other mode logs the error
 * and returns a false response.
 */
package app.search.result

import io.reactivex.functions.Function
import jp.telrelia.app.api.analytics.SupershipLogEventApiResponse
import logging.Logger as Logger2

class ApiErrorToResponse(val mode: Int) : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = when (mode) {
        0 -> emptyList<Any>()
        else -> {
            Logger2.log(throwable.toString())
            SupershipLogEventApiResponse(false)
        }
    }
}
