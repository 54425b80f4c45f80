/*
 * Boolean type tests on actions, chosen by kind: 0 tests for HomeState.Loaded, 1 for
 * ApiResult.NewsSuccess, 2 for SetOpenAgentResult, and any other kind for
 * TimestampApiState.SetTimestamp. Every branch uses a safe cast, so no action makes it throw.
 */
package app.events

import actions.AgentResultAction
import app.flux2.Action
import app.api.mapper.ApiResult
import app.config.HomeState
import brileto.TimestampApiState

internal class OrderEventSelector(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val isLoaded = OrderEventSelector(0)
        val isNewsSuccess = OrderEventSelector(1)
        val isSetOpenAgentResult = OrderEventSelector(2)
        val isSetTimestamp = OrderEventSelector(3)
    }

    override fun invoke(value: Action): Any? {
        // Kinds above 3 fall into the else branch and test for SetTimestamp.
        return when (kind) {
            0 -> {
                val result = value as? HomeState.Loaded != null
                result
            }
            1 -> {
                val result = value as? ApiResult.NewsSuccess != null
                result
            }
            2 -> {
                val result = value as? AgentResultAction.SetOpenAgentResult != null
                result
            }
            else -> {
                val result = value as? TimestampApiState.SetTimestamp != null
                result
            }
        }
    }
}
