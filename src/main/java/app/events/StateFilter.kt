/*
 * A stateless filter that returns true only for AgentResultAction.SetSendApplicationResult.
 */
package app.events

import actions.AgentResultAction
import app.flux2.Action

object StateFilter : Function1<Action, Boolean> {
    override fun invoke(arg: Action): Boolean {
        return arg is AgentResultAction.SetSendApplicationResult
    }

}
