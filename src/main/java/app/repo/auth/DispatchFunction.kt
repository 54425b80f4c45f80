package app.repo.auth

import com.jakewharton.rxrelay2.PublishRelay as c_2
import app.flux2.Action
import app.flux3.ActionRelay
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

// Bound function reference; [type] 0 and 1 dispatch an action, any other value passes a suggestion to the relay.
class DispatchFunction(val type: Int,
                       private val receiver: Any): (Any)->Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        // The receiver must match the type, an ActionRelay for 0 and 1 and c_2 otherwise. A
        // mismatch throws ClassCastException only when invoked.
        when(type) {
            0 -> { (receiver as ActionRelay).dispatch(p1 as Action) }
            1 -> { (receiver as ActionRelay).dispatch(p1 as Action) }
            else -> { (receiver as c_2<SearchKeywordSuggestion>).accept(p1 as SearchKeywordSuggestion) }
        }
    }
}
