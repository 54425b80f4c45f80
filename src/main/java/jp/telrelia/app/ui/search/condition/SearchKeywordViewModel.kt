/*
 * Feeds the keyword search screen. On construction it forwards the store's keyword-history stream
 * into historyRelay and the keywords of each keyword response into keywordRelay. On clear it
 * releases both repositories and disposes those subscriptions.
 */
package jp.telrelia.app.ui.search.condition

import androidx.lifecycle.ViewModel
import history.HistoryRepository
import history.HistoryRepositoryImpl
import jp.telrelia.app.model.search.condition.SearchHistory
import keyword.KeywordRepository
import keyword.KeywordRepositoryImpl
import app.events.HomeViewModelContract as AppStore
import stream.toObservable

class SearchKeywordViewModel(
        private val appStore: AppStore,
        keywordRepository: KeywordRepositoryImpl,
        historyRepository: HistoryRepositoryImpl
) : ViewModel() {

    private val keywordRepository: KeywordRepository = keywordRepository
    private val historyRepository: HistoryRepository = historyRepository

    /**
     * Starts true, unlike the loading flag in SearchConditionViewModel, so loading is the initial
     * state shown to subscribers.
     */
    val loadingRelay = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(true)
    val keywordRelay = com.jakewharton.rxrelay3.PublishRelay<String>()
    /**
     * Holds the current input text and starts as an empty string, so a new subscriber always
     * receives a value.
     */
    val inputRelay = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
    val historyRelay = com.jakewharton.rxrelay3.PublishRelay<List<SearchHistory>>()
    val suggestionRelay = com.jakewharton.rxrelay3.PublishRelay<List<String>>()

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    init {
        val onErrorMissing = qc.a_2.e
        val emptyAction = qc.a_2.c
        disposables.add(appStore.keywords().toObservable()
                .x(historyRelay, onErrorMissing, emptyAction))
        // A response whose data or keywords is null emits nothing. onErrorMissing and emptyAction
        // serve as this subscription's error and completion handlers.
        disposables.add(appStore.keywordResponse().subscribe({
            it.data()?.keywords?.let(keywordRelay::accept)
        }, onErrorMissing, emptyAction))
    }

    override fun onCleared() {
        keywordRepository.release()
        historyRepository.release()
        disposables.dispose()
    }
}
