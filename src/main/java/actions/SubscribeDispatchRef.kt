/*
 * Forwards every action it receives to dispatcher.dispatch.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay as Dispatcher

class SubscribeDispatchRef(val dispatcher: Dispatcher): (Action) -> Unit {
    override fun invoke(p1: Action) {
        dispatcher.dispatch(p1)
    }
}
