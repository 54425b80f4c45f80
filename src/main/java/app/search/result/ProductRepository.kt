package app.search.result

import app.searchhistory.SearchHistorySource
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable

/**
 * The result screen's history side: conditionStore keeps the searched conditions, and the history
 * reloaded after a save goes out through historyRelay.
 */
class ProductRepository(val conditionStore: SearchHistorySource) {
    val historyRelay: PublishRelay<SearchResultState> = PublishRelay.create()
    val disposables = CompositeDisposable()
}
