/*
 * Adapts a receiver to a one-argument function chosen by kind: 0 accepts an Optional into a
 * BehaviorRelay, 1 dispatches an Action to an ActionRelay, and any other kind wraps a NewsPageItem
 * in an Optional before accepting it.
 */
package app.home.ui

import com.gojuno.koptional.toOptional
import com.gojuno.koptional.Optional as Event
import com.jakewharton.rxrelay2.BehaviorRelay
import app.flux2.Action
import app.flux3.ActionRelay
import jp.telrelia.app.model.notification.NewsPageItem

class ActionHandlerFunction(private val kind: Int, private val receiver: Any) : (Any) -> Unit {

    override operator fun invoke(arg: Any) {
        when (kind) {
        0 -> {
            val event = arg as Event<*>
            (receiver as BehaviorRelay<Any>).accept(event)
        }
        1 -> {
            val action = arg as Action
            (receiver as ActionRelay).dispatch(action)
        }
        else -> {
            val item = arg as NewsPageItem
            (receiver as BehaviorRelay<Any>).accept(item.toOptional())
        }
        }
    }
}
