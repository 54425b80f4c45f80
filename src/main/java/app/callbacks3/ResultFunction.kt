/*
 * Small functions chosen by kind, for logging errors, combining or passing through flags, testing
 * an Optional for a value, and unwrapping calendar results.
 */
package app.callbacks3

import app.api.flow.ApiResultState
import app.logging.Logger
import com.gojuno.koptional.Optional as Event
import app.type.TypeUtils
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.zennero.UnlistedCalendarApiResponse

class ResultFunction(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = when (kind) {
        0 -> {
            it as Exception
            // The branch's result is whatever Logger.log returns.
            Logger.log("Rtoaster", "Tracking error", it)
        }
        1 -> {
            it as Pair<Boolean, Boolean>
            // True only when both flags are true.
            it.first && it.second
        }
        2 -> {
            // Logged with an empty tag, and Unit is returned whatever the error is.
            LogInstrumentation.e("", "error:" + (it as Throwable))
            Unit
        }
        3 -> { it as Boolean; it }
        4 -> TypeUtils.hasValue(it as Event<*>)
        5 -> { it as Boolean; it }
        6 -> it
        // A null result, or a null detail, throws ApiUnknownError.
        7 -> (it as UnlistedCalendarApiResponse).result?.detail ?: throw ApiUnknownError("no result")
        else -> { it as ApiResultState.Idle; null }
    }
}
