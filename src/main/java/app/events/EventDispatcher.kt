package app.events

import actions.OneStopAction
import app.mapper.acceptAsOptional

/**
 * The store's handler of one-stop actions that OneStopViewBinder routes (kind 1: the date of the
 * last accepted one-stop terms, none before the first, which the prepare step compares with the terms').
 */
class EventDispatcher(private val store: AppStore, private val kind: Int) : (Any) -> Unit {
    override fun invoke(action: Any) {
        when (kind) {
            1 -> store.termUpdateDateEvents().acceptAsOptional((action as OneStopAction.SetLastAcceptedTermUpdateDate).updateDate)
        }
    }
}
