/*
 * Search result actions. HistoryResult holds search histories and compares by its list's contents,
 * so two results with equal lists are equal and hash alike.
 */
package app.search.result

import app.flux2.Action
import jp.telrelia.app.model.search.condition.SearchHistory

sealed class SearchResultState : Action {
    class HistoryResult(val results: List<SearchHistory>) : SearchResultState() {
        override fun toString(): String {
            return "Set(result=$results)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistoryResult) return false
            return results == other.results
        }

        override fun hashCode(): Int {
            return results.hashCode()
        }
    }
}
