/*
 * Reloads product reviews on a swipe refresh and also serves as an Rx Predicate over a stored
 * function. onRefresh first asks the view model to load with isRefresh set. If a product id
 * exists, it then replaces the repository's review list subscription. The old subscription is
 * disposed, and a new API call runs on the io scheduler. Its response is mapped with
 * ProductReviewListMapper and passed to the repository's result relay through
 * ReviewResultForwarder.
 */
package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.relay.ReviewResultForwarder
import app.review.ProductReviewListMapper
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment

/** Callback that refreshes product reviews or tests a value, depending on the interface used. */
class RefreshListener(
    val group: Int,
    val callback: Any
) : SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {
    override fun onRefresh() {
        val productReviewListFragment = this.callback as ProductReviewListFragment
        val viewModel = productReviewListFragment.viewModel
        viewModel.load(isRefresh = true)
        val productId = viewModel.productId
        // With no productId only the view model load runs and no API request is made.
        if (productId != null) {
            val repository = viewModel.repository
            // Cancel a request still running before starting a new one
            repository.reviewListDisposable?.dispose()
            // The field is cleared so it never keeps a disposed subscription while the new request
            // is being built.
            repository.reviewListDisposable = null
            val single = repository.api.getProductReviewList(null, productId)
                .subscribeOn(Schedulers.io())
            val mapper = ProductReviewListMapper(false)
            val mapped = single.map { mapper.invoke(it) }
            val forwarder = ReviewResultForwarder(repository.resultRelay)
            val disposable = mapped.subscribe { forwarder.invoke(it) }
            // addTo puts the subscription in repository.disposables, so disposing that composite
            // also cancels it; the field keeps a direct handle for the next refresh to dispose.
            repository.reviewListDisposable = disposable.addTo(repository.disposables)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // Both branches make the same call, so group has no effect on the result.
        return when (this.group) {
            1 -> (this.callback as (Any) -> Any?).invoke(t) as Boolean

            else -> (this.callback as (Any) -> Any?).invoke(t) as Boolean
        }

    }
}
