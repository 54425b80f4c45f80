package app.dispatch

import io.reactivex.functions.Function
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ProductReviewListPaging

/** Maps each paging value of the store through [mapper] to the flag a relay of the screen holds. */
class PagingFunctionAdapter(val kind: Int, private val mapper: (Any?) -> Boolean) : Function<Any, Boolean> {
    override fun apply(paging: Any): Boolean = mapper(paging)
}

typealias PredicateFunctionAdapter = PagingFunctionAdapter

/** Kind 0: whether the product review list has a page left to load. */
class PagingStateChecker(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(paging: Any?): Boolean = (paging as ProductReviewListPaging).isPagingAvailable
}

/** Kind 0: a product review action has come back, so the screen's loading flags end. */
class ViewModelEventHandler(val kind: Int, private val viewModel: ProductReviewViewModel) : (Any) -> Unit {
    override fun invoke(action: Any) {
        viewModel.isLoading.value = false
        viewModel.isRefreshing.value = false
        viewModel.loadingRelay.accept(false)
    }
}
