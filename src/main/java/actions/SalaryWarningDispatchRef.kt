/*
 * Forwards each action to the relay; ShopListLoader.observeSalaryWarning subscribes with it.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

internal class SalaryWarningDispatchRef(private val receiver: ActionRelay) : (Action) -> Unit {
  override fun invoke(p1: Action) {
    receiver.dispatch(p1)
  }

}
