package app.search.result

import app.flux3.ActionRelay
import app.searchhistory.SearchHistorySource
import app.ui.searchhistory.SearchHistorySelectionItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable

/**
 * The keyword screen's search-history use case: the history source, the histories last loaded for
 * display, the loads in flight (ended by release()) and the store's dispatcher, which takes the
 * history left after the keyword screen's reset.
 */
class SearchResultPreferences(val historyRepository: SearchHistorySource, val dispatcher: ActionRelay) {
    val histories: BehaviorRelay<List<SearchHistorySelectionItem>> = BehaviorRelay.create()
    val disposables = CompositeDisposable()

    fun release() = disposables.clear()
}
