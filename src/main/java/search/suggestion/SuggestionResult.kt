/*
 * Sealed set of Action types for suggestion results; its one case carries a keyword suggestion.
 */
package search.suggestion

import app.flux2.Action
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

sealed class SuggestionResult : Action {
    data class SetKeywordSuggestionResult(
        val result: SearchKeywordSuggestion
    ) : SuggestionResult()
}
