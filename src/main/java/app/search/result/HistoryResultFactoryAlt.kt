/*
 * Wraps the given search history list, unchanged, in a HistoryResult action for dispatch.
 */
package app.search.result

import jp.telrelia.app.model.search.condition.SearchHistory

object HistoryResultFactoryAlt :
        (List<SearchHistory>) -> SearchResultState.HistoryResult {
    override fun invoke(list: List<SearchHistory>) = SearchResultState.HistoryResult(list)
}
