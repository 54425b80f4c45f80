/*
 * Holds the keyword search screen's state as Rx relays and feeds them from the app store. On
 * creation it forwards search histories to historyList on the main thread. It passes each keyword
 * suggestion to SearchActionHandler kind 0, which fills userIdState, suggestQueryIdState,
 * keywordState and wordList. onCleared releases the preferences and the history repository and
 * disposes both subscriptions.
 */
package app.callbacks6

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.mapper.observeOnMain
import app.search.result.SearchResultPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.model.search.condition.SearchHistory
import search.suggestion.SearchHistoryRepository

class SearchKeywordViewModel(
        val appStore: HomeViewModelContract,
        val preferences: SearchResultPreferences,
        val historyRepository: SearchHistoryRepository) : ViewModel() {

    /**
     * Behavior relays replay their latest value to new subscribers, so loading starts true and the
     * keyword starts empty; the publish relays only deliver values sent after subscribing.
     */
    val loadingState = BehaviorRelay.createDefault(true)
    val queryInput = PublishRelay.create<String>()
    val keywordState = BehaviorRelay.createDefault("")
    val historyList = PublishRelay.create<List<SearchHistory>>()
    val wordList = PublishRelay.create<List<String>>()
    val suggestQueryIdState = PublishRelay.create<String>()
    val userIdState = PublishRelay.create<String>()
    val disposables = CompositeDisposable()

    /** The search-history use case (loads and deletes the saved histories). */
    val historyUseCase: SearchResultPreferences get() = preferences

    fun requestSuggestions(query: String) = historyRepository.requestSuggestions(query)

    init {
        (appStore.searchHistories() as Observable<List<SearchHistory>>).observeOnMain()
                .subscribe(historyList).addTo(disposables)
        val suggestionHandler = SearchActionHandler(0, this)
        appStore.keywordSuggestions()
                .subscribe { suggestionHandler(it) }.addTo(disposables)
    }

    override fun onCleared() {
        preferences.release()
        historyRepository.release()
        disposables.dispose()
    }
}
