/*
 * Forwards each Action it is invoked with to the ActionRelay's dispatch.
 */
package app.repo.user

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchFunction(val kind: Int, private val receiver: ActionRelay)
    : (Action) -> Unit {
    override operator fun invoke(action: Action) {
        receiver.dispatch(action)
    }
}
