package app.search.result

import app.searchhistory.SearchHistorySource
import app.ui.searchhistory.SearchHistorySelectionItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable

/**
 * The keyword screen's search-history use case: the history source, the histories last loaded for
 * display, and the loads in flight (ended by release()).
 */
class SearchResultPreferences(val historyRepository: SearchHistorySource) {
    val histories: BehaviorRelay<List<SearchHistorySelectionItem>> = BehaviorRelay.create()
    val disposables = CompositeDisposable()

    fun release() = disposables.clear()
}
