/*
 * Forwards each action it is invoked with to the wrapped ActionRelay's dispatch.
 */
package app.repo.auth

import app.flux2.Action
import app.flux3.ActionRelay

class DispatchReference(private val receiver: ActionRelay): (Action)->Unit {
    override fun invoke(p1: Action) {
        receiver.dispatch(p1)
    }
}
