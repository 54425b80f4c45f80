package app.paging

import app.events.HomeViewModelContract
import app.mapper.RxUtils
import app.result.Result
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListResponseInterface

/**
 * Puts the review list's request results into the app store: each (result, isNextPage) becomes the
 * new list paging (a first page starts it over, a next page is added to it) and a first page's total
 * the filtering status; a failure also goes to the store's review list errors.
 */
class RefreshCombinedStateObserver(
    results: Observable<Pair<Result<ReviewListResponseInterface, ApiException>, Boolean>>,
    private val store: HomeViewModelContract
) : Disposable {
    private val disposable = results.subscribe { (result, isNextPage) -> onResult(result, isNextPage) }

    private fun onResult(result: Result<ReviewListResponseInterface, ApiException>, isNextPage: Boolean) {
        store.reviewListResult().accept(result)
        val current = RxUtils.currentValue(store.reviewListPaging()) as ReviewListPaging? ?: ReviewListPaging()
        current.newValueFrom(result, isNextPage)?.let { RxUtils.acceptAsOptional(store.reviewListPaging(), it) }
        if (result is Result.Failure) store.reviewListErrors().accept(result.error)
        // a first page's count is what the filter keeps (the header's filtered count)
        if (!isNextPage && result is Result.Success) RxUtils.acceptAsOptional(store.filteringStatus(), result.value.totalCount ?: 0)
    }

    override fun dispose() = disposable.dispose()

    override fun isDisposed() = disposable.isDisposed
}
