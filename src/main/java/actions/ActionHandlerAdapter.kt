package actions

import android.content.Context
import app.flux2.Action
import app.flux3.ActionRelay
import app.mapper.joinMessages

/**
 * Kinds 0 to 2 forward the argument to [ActionRelay.dispatch];
 * any other kind calls joinMessages on a [Context] receiver with the given list.
 */
internal class ActionHandlerAdapter(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {
  /**
   * Casts are unchecked, so a receiver or argument of the wrong type fails here with
   * ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind){
      // Kinds 0, 1 and 2 behave identically.
      0 -> (receiver as ActionRelay).dispatch(p1 as Action)
      1 -> (receiver as ActionRelay).dispatch(p1 as Action)
      2 -> (receiver as ActionRelay).dispatch(p1 as Action)
      else -> return joinMessages(receiver as Context, p1 as List<String>)
    }
  }

}
