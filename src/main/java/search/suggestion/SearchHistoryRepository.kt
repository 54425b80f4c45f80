package search.suggestion

import app.flux3.ActionRelay
import app.search.result.SuggestionErrorHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.search.suggest.SuggestApi
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

/**
 * The keyword screen's suggestion store: asks the suggest API for words completing a keyword and
 * dispatches the answer as SetKeywordSuggestionResult (the empty suggestion when the call fails).
 */
class SearchHistoryRepository(private val dispatcher: ActionRelay, private val api: SuggestApi) {
    private val disposables = CompositeDisposable()

    fun requestSuggestions(keyword: String) {
        api.get(keyword)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val detail = response.result?.detail
                if (detail == null) SearchKeywordSuggestion.empty
                else SearchKeywordSuggestion(detail.keyword, detail.words, detail.queryId)
            }
            .onErrorReturn { SuggestionErrorHandler(1).apply(it) as SearchKeywordSuggestion }
            .map(SetKeywordSuggestionResultConstructor)
            .subscribe { result -> dispatcher.dispatch(result) }
            .addTo(disposables)
    }

    /** Ends the requests still in flight. */
    fun release() = disposables.clear()
}
