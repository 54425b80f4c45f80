/*
 * Forwards each action to the receiver, which must be an ActionRelay or the cast throws
 * ClassCastException.
 */
package app.api.mapper

import app.flux2.Action
import app.flux3.ActionRelay

class ActionDispatchAdapter(
    val kind: Int,
    private val receiver: Any
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        (receiver as ActionRelay).dispatch(action)
    }
}
