/*
 * Adapts an ActionRelay to an Action callback; variant 0 and every other value both forward the
 * action to dispatch unchanged.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

class OrderListActionDispatchSwitch(val variant: Int, private val receiver: ActionRelay) : (Action) -> Unit {
    override fun invoke(p1: Action): Unit {
        return when (variant) {
            0 -> receiver.dispatch(p1)
            else -> receiver.dispatch(p1)
        }
    }
}
