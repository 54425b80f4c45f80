/*
 * Maps an error to an empty fallback: mode 0 gives an empty list, and any other mode gives the
 * empty keyword suggestion.
 */
package app.search.result

import io.reactivex.functions.Function
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

class SuggestionErrorHandler(val mode: Int) : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = when (mode) {
        0 -> emptyList<Any>()
        else -> SearchKeywordSuggestion.empty
    }
}
