/*
 * Exposes the receiver's dispatch as a callback taking one action per call.
 */
package app.donationhistory

import app.flux2.Action
import app.flux3.ActionRelay

class DispatchActionReferenceAlt(private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p0: Action): Unit {
        receiver.dispatch(p0)
        return Unit
    }
}
