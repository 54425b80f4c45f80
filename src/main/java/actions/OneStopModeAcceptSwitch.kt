/*
 * Wraps a receiver as an untyped callback that variant selects: 0 and 1 dispatch an Action to an
 * ActionRelay, 2 passes a OneStopModeInterface to acceptAsOptional on a BehaviorRelay, and any
 * other value stores a Result in a BehaviorRelay.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay
import app.mapper.acceptAsOptional
import app.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import jp.telrelia.app.model.manage.OneStopModeInterface

class OneStopModeAcceptSwitch(val variant: Int, private val receiver: Any) : (Any?) -> Any? {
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
            // Unlike the other branches, this one returns whatever acceptAsOptional returns
            // instead of Unit.
            2 -> (receiver as BehaviorRelay<Any?>).acceptAsOptional(p1 as OneStopModeInterface)
            else -> {
                (receiver as BehaviorRelay<Any?>).accept(p1 as Result<Any, Exception>)
                Unit
            }
        }
    }
}
