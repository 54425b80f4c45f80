/*
 * Routes one value to a screen or relay chosen by kind and always returns Unit. Kind 0 selects a
 * main tab, kinds 2 and 3 dispatch an Action, and every other kind, including 1, feeds a
 * BehaviorRelay through acceptAsOptional.
 */
package app.callbacks5

import app.mapper.acceptAsOptional
import com.gojuno.koptional.Optional as Event
import com.jakewharton.rxrelay2.BehaviorRelay
import app.flux2.Action
import app.flux3.ActionRelay
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainEvent

class DispatchFunction(private val kind: Int, private val rel: Any) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                p1 as MainEvent
                (rel as MainActivity).selectTab(p1)
                Unit
            }
            2, 3 -> {
                p1 as Action
                (rel as ActionRelay).dispatch(p1)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val relay = rel as BehaviorRelay<Event<Any>>
                relay.acceptAsOptional(p1)
                Unit
            }
        }
    }

}
