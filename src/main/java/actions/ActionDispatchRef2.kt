/*
 * Hands each action to the relay's dispatch; OrderListLoader subscribes with it.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

internal class ActionDispatchRef2(private val receiver: ActionRelay) : (Action) -> Unit {
  override fun invoke(p1: Action) {
    receiver.dispatch(p1)
  }

}
