package actions

import app.flux2.Action
import app.flux3.ActionRelay

// Forwards a value to the receiver's dispatch or accept method, chosen by kind.
class DispatchAdapter(val kind: Int, val receiver: Any) : Function1<Any, Unit> {
    /**
     * Kinds 0 and 1 both dispatch an Action; any other kind passes a Set to accept. A wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (receiver as ActionRelay).dispatch(p1 as Action)
            1 -> (receiver as ActionRelay).dispatch(p1 as Action)
            else -> (receiver as com.jakewharton.rxrelay2.BehaviorRelay<Set<*>>).accept(p1 as Set<*>)
        }
    }
}
