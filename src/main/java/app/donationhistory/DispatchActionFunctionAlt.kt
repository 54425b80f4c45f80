/*
 * Acts as an action callback that sends every action it receives to the receiver's dispatch.
 */
package app.donationhistory

import app.flux2.Action
import app.flux3.ActionRelay

class DispatchActionFunctionAlt(private val kind: Int, private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p0: Action): Unit {
        receiver.dispatch(p0)
        return Unit
    }
}
