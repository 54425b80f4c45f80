/*
 * Adapts an ActionRelay to a one-argument callback: every variant value, including ones other than
 * 0 and 1, forwards the action to dispatch unchanged.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchDualSwitch(val variant: Int, private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p1: Action): Unit {
        return when (variant) {
            0 -> receiver.dispatch(p1)
            1 -> receiver.dispatch(p1)
            else -> receiver.dispatch(p1)
        }
    }
}
