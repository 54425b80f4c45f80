/*
 * Loads the next page of search results when the list is scrolled to its end. On each scroll it
 * adds the first visible position to the number of child views and compares the sum with the
 * adapter's item count. At the bottom, and only when the view model's refreshing, processing and
 * loading flags are all false, it sets isProcessing, records the condition and requests page
 * pageNumber + 1. The result is mapped into a page result and handed to the repository dispatcher,
 * and the subscription is kept in the repository's disposables.
 */
package app.search.ui

import jp.telrelia.app.api.mapToApiResult
import actions.ActionHandlerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.CallbackConsumerA
import app.favorite.OneStopMapper
import app.rx.RxUtils
import app.search.paging.PageResultFactory
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView

class InfiniteScrollListener(
    private val searchFragment: SearchResultFragment,
    private val recyclerView: ObservableRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = searchFragment.recyclerViewAdapter
        val visibleItemCount = this.recyclerView.childCount
        val totalItemCount = adapter.itemCount
        val pastVisibleItems = searchFragment.layoutManager.findFirstVisibleItemPosition()

        // Example: first visible position 18 with 2 children and 20 items gives 20 == 20, so
        // loading starts; this runs on every scroll event, which is why the idle flags below must
        // stop repeat requests.
        if (pastVisibleItems + visibleItemCount == totalItemCount) {
            val viewModel = searchFragment.viewModel
            val condition = searchFragment.searchCondition
            // Load the next page only while the view model is idle
            if (!viewModel.isRefreshing.value!! && !viewModel.isProcessing.value!! && !viewModel.isLoading) {
                // Set before the request so further scroll events at the bottom see true and skip;
                // this method never resets it.
                viewModel.isProcessing.accept(true)
                // pageNumber is only read here, e.g. 1 requests page 2, and PageResultFactory is
                // given that same number.
                val nextPage = viewModel.pageNumber + 1
                val pageSize = viewModel.pageSize
                val userId = viewModel.userId
                viewModel.lastCondition = condition
                val searchRepository = viewModel.searchRepository
                RxUtils.applySubscribeOn(
                    searchRepository.searchApi.search(condition, nextPage, pageSize, userId),
                    "subscribeOn(...)"
                )
                    .mapToApiResult()
                    .map(app.favorite.OneStopMapper(6, PageResultFactory(nextPage)))
                    .subscribe(CallbackConsumerA(7, ActionHandlerAdapter(2, searchRepository.dispatcher)))
                    .addTo(searchRepository.disposables)
            }
        }
    }
}
