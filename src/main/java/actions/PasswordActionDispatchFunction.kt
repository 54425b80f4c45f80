/*
 * Exposes an ActionRelay as an Action callback that hands each action directly to dispatch.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

class PasswordActionDispatchFunction(private val receiver: ActionRelay) : (Action) -> Unit {
    @Override
    override fun invoke(action: Action) {
        receiver.dispatch(action)
    }
}
