/*
 * Answers true only when the action is a SearchResultState.HistoryResult; an action of any other
 * type yields false.
 */
package app.events

import app.flux2.Action
import app.search.result.SearchResultState

internal object BadgeEventChecker2 : Function1<Action, Any?> {
    override fun invoke(value: Action): Any? {
        val result = value as? SearchResultState.HistoryResult != null
        return result
    }
}
