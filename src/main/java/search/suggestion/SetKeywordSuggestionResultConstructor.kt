/*
 * Function object that wraps a keyword suggestion in a SetKeywordSuggestionResult action, usable
 * wherever a mapper is expected.
 */
package search.suggestion

import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

object SetKeywordSuggestionResultConstructor : (SearchKeywordSuggestion) -> SuggestionResult.SetKeywordSuggestionResult {
    override fun invoke(suggestion: SearchKeywordSuggestion) =
        SuggestionResult.SetKeywordSuggestionResult(suggestion)
}
