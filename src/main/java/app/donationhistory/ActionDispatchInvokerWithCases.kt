/*
 * Wraps an ActionRelay as an action callback that dispatches each action it receives; kind is kept
 * alongside the receiver and selects a branch.
 */
package app.donationhistory

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchInvokerWithCases(private val kind: Int, private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p0: Action): Unit {
        // Every kind, including values outside 0 to 2, reaches the same dispatch call.
        when (kind) {
            0 -> {
                receiver.dispatch(p0)
            }
            1 -> {
                receiver.dispatch(p0)
            }
            2 -> {
                receiver.dispatch(p0)
            }
            else -> {
                receiver.dispatch(p0)
            }
        }
        return Unit
    }
}
