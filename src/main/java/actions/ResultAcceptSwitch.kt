/*
 * Wraps a receiver as an untyped callback that variant selects: 0 to 2 dispatch an Action to an
 * ActionRelay, and any other value emits a Result through a PublishRelay, which reaches only its
 * current subscribers.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay
import app.result.Result

class ResultAcceptSwitch(val variant: Int, private val receiver: Any) : (Any?) -> Any? {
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
            else -> {
                (receiver as com.jakewharton.rxrelay2.PublishRelay<Any?>).accept(p1 as Result<Any, Exception>)
                Unit
            }
        }
    }
}
