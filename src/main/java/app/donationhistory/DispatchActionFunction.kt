/*
 * Lets an ActionRelay be passed wherever an action callback is expected, dispatching each action
 * unchanged.
 */
package app.donationhistory

import app.flux2.Action
import app.flux3.ActionRelay

class DispatchActionFunction(private val kind: Int, private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p0: Action): Unit {
        receiver.dispatch(p0)
        return Unit
    }
}
