/*
 * Casts an Action to LongResult or SetSendApplicationResult, and any other action throws
 * ClassCastException.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.flux2.Action

internal object TypeSelectorG {
    internal val first = { it: Action ->
        it as ApiResult.LongResult
    }
    internal val second = { it: Action ->
        it as AgentResultAction.SetSendApplicationResult
    }
}
