/*
 * Casts the receiver to ActionRelay and the argument to Action, then dispatches it and returns
 * dispatch's result; every kind value takes this path.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay

internal class ActionForwarder(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when(kind){
      0 -> (receiver as ActionRelay).dispatch(p1 as Action)
      else -> (receiver as ActionRelay).dispatch(p1 as Action)
    }
  }

}
