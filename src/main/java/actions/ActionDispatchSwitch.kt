/*
 * Wraps a receiver as an untyped callback that variant controls: 0 to 3 dispatch an Action to an
 * ActionRelay, and any other value stores a Set in a BehaviorRelay, which replays the latest set
 * to later subscribers.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay
import com.jakewharton.rxrelay2.BehaviorRelay

class ActionDispatchSwitch(val variant: Int, private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            1 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            2 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            3 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            else -> {
                (receiver as BehaviorRelay<Any?>).accept(p1 as Set<*>)
                Unit
            }
        }
    }
}
