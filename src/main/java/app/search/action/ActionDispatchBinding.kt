/*
 * Wraps an ActionRelay as a function; each call dispatches its action there.
 */
package app.search.action

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchBinding(private val receiver:ActionRelay) : (Action) -> Unit {
    override fun invoke(p1: Action) {
        receiver.dispatch(p1)
    }
}
