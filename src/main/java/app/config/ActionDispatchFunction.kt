/*
 * Adapts an ActionRelay to a plain function by dispatching each action passed to it.
 */
package app.config

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchFunction(val dispatcher: ActionRelay) : Function1<Action, Unit> {
    override fun invoke(action: Action) {
        dispatcher.dispatch(action)
    }
}
