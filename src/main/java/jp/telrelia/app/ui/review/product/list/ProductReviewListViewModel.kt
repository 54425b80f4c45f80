/*
 * Drives paging of a product's review list. Results and paging state live in appStore. This class
 * routes errors to errorSubject, resets its loading flags on every result, and derives whether the
 * current page has items and whether more pages exist. loadNextPage asks the router for the
 * following page and is guarded by loadingMoreState, so a second call is dropped while one request
 * is pending.
 */
package jp.telrelia.app.ui.review.product.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import domain.ProductReviewListRepository
import domain.ProductReviewListRouter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.review.ProductReviewListPaging
import app.events.HomeViewModelContract as AppStore
import util.onlyError

class ProductReviewListViewModel(
    productReviewListRepository: ProductReviewListRepository,
    appStore: AppStore)
    : ViewModel() {
    /**
     * loadNextPage sends no request while this is null.
     */
    var productId: Long? = null
    private val productReviewListRouter: ProductReviewListRouter = productReviewListRepository
    private val disposables = CompositeDisposable()
    private val appStore = appStore

    private val loadingState = MutableLiveData<Boolean>(false)
    val loadingStateView: LiveData<Boolean> = loadingState
    private val refreshingState = MutableLiveData<Boolean>(false)
    val refreshingStateView: LiveData<Boolean> = refreshingState
    /**
     * Read synchronously in loadNextPage to drop a request while one is already pending.
     */
    private val loadingMoreState = BehaviorRelay.createDefault<Boolean>(false)
    val errorSubject = PublishRelay.create<ApiException>()
    val pageItemsSubject = BehaviorRelay.create<Boolean>()
    val pageSummarySubject = BehaviorRelay.create<Boolean>()


    init {
        val result = appStore.productReviewListResult.u()
        disposables.add(result.onlyError()
            .subscribe(errorSubject))

        // Any result, success or error, resets all three flags to false through updateState's
        // defaults.
        disposables.add(result.subscribeBy { updateState() })

        // pageItemsSubject is true when the latest paging holds at least one item;
        // pageSummarySubject below mirrors hasNext.
        disposables.add(pagingSubject
            .map { it.items.isNotEmpty() }
            .subscribe(pageItemsSubject))

        disposables.add(pagingSubject
            .map { it.hasNext }
            .subscribe(pageSummarySubject))
    }

    override fun onCleared() {
        disposables.dispose()
        productReviewListRouter.clear()
    }

    /**
     * A getter, not a field, so it reads the relay held by appStore each time; init can use it
     * because appStore is assigned above init.
     */
    val pagingSubject: BehaviorRelay<ProductReviewListPaging>
        get() = appStore.productReviewListPaging


    fun loadNextPage() {
        // Does nothing until paging data exists. For a paging whose currentPage is 2, the request
        // is for page 3.
        pagingSubject.value?.also {
            val currentPage = it.currentPage
            if (loadingMoreState.value == true) {
                return
            }

            // Also resets loading and refreshing to false, since updateState sets every flag.
            updateState(
                loadingMore = true
            )

            productId?.also { productId ->
                productReviewListRouter.getProductReviewList(currentPage + 1, productId)
            }
        }
    }

    /**
     * Arguments not passed default to false, so each call sets the named flags and clears the
     * rest.
     */
    private fun updateState(
        loading: Boolean = false,
        refreshing: Boolean = false,
        loadingMore: Boolean = false
    ) {
        loadingState.value = loading
        refreshingState.value = refreshing
        loadingMoreState.accept(loadingMore)
    }

}
