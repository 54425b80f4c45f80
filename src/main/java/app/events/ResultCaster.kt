/*
 * Serves two relay adapters by kind: FILTER returns a Boolean for whether an action is a
 * ResultWrapper, and CAST casts to LongIdResult, throwing on any other type.
 */
package app.events

import app.api.ActionResult
import app.api.flow.ApiResultState
import app.flux2.Action

class ResultCaster(val kind: Int) : Function1<Action, Any> {
    override fun invoke(p1: Action): Any = when (kind) {
        0 -> {
            val wrapper = p1 as? ApiResultState.ResultWrapper
            wrapper != null
        }
        else -> {
            p1 as ActionResult.LongIdResult
        }
    }

    companion object {
        @JvmField
        val FILTER: ResultCaster = ResultCaster(0)
        @JvmField
        val CAST: ResultCaster = ResultCaster(1)
    }
}
