/*
 * Pairs a keyword with suggested words and a query id; empty is one shared blank instance.
 */
package jp.telrelia.app.model.search.condition

data class SearchKeywordSuggestion(
    val keyword: String,
    val words: List<String>,
    val suggestQueryId: String
) {
    companion object {
        val empty = SearchKeywordSuggestion("", listOf(), "")
    }
}
