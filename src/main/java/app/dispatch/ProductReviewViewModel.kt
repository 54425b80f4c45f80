package app.dispatch

import actions.ActionMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar.listeners.EventConsumer
import app.callbacks4.ResponseMapper2
import app.events.HomeViewModelContract
import app.mapper.RxObservables
import app.predicates.PagingPredicate
import app.review.ProductReviewLoader
import app.review.ProductReviewPagingMapper
import app.reviewholder.LoadStateMapper
import app.reviewholder.ProductReviewLoadState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.review.ProductReviewListPaging
import app.rx.RxUtils as SchedulerUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage

class ProductReviewViewModel(
    holder: ProductReviewLoader,
    appStore: HomeViewModelContract
) : ViewModel() {

    private val holder: ProductReviewLoader = holder
    private val disposables: CompositeDisposable = CompositeDisposable()

    val appStore: HomeViewModelContract = appStore

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isLoadingLive: LiveData<Boolean> = isLoading

    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isRefreshingLive: LiveData<Boolean> = isRefreshing

    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val errorRelay: PublishRelay<ApiException> = PublishRelay.create()

    /**
     * Flags that are not passed reset to false, so update(busy = true) also clears loading and
     * refreshing.
     */
    private fun update(
        loading: Boolean = false,
        refreshing: Boolean = false,
        busy: Boolean = false
    ) {
        isLoading.value = loading
        isRefreshing.value = refreshing
        loadingRelay.accept(busy)
    }

    /** The loader the refresh listener fetches the first page through. */
    val repository: ProductReviewLoader
        get() = holder

    /** Marks a load as started: a pull-to-refresh shows the refresh indicator, any other load the progress. */
    fun load(isRefresh: Boolean) = update(loading = !isRefresh, refreshing = isRefresh)

    val stateRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    val resultRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    var productId: Long? = null

    /** The loader the screen requests the first page through. */
    val loader: ProductReviewLoader
        get() = holder

    /** Whether more pages can be loaded. */
    val state: BehaviorRelay<Boolean>
        get() = stateRelay

    /** Whether a next-page load is in progress. */
    val loading: BehaviorRelay<Boolean>
        get() = loadingRelay

    /** Whether the last next-page load failed. */
    val result: BehaviorRelay<Boolean>
        get() = resultRelay

    val apiErrors: PublishRelay<ApiException>
        get() = errorRelay

    /** Clears the loading and refreshing flags and marks whether a load is under way. */
    fun resetState(busy: Boolean) = update(busy = busy)

    /** Pull to refresh: shows the refresh indicator and requests the first page again. */
    fun reload() {
        load(true)
        val id = productId ?: return
        holder.currentDisposable?.dispose()
        holder.currentDisposable = holder.api.getProductReviewList(null, id)
            .subscribeOn(Schedulers.io())
            .map(LoadStateMapper(false))
            .subscribe(holder.state::accept, { isRefreshing.postValue(false) })
            .addTo(holder.disposables)
    }

    init {
        // one shared stream feeds both the error relay and the event handler
        val actions = appStore.productReviewListAction.share()
        RxObservables.errorsOf(actions as io.reactivex.Observable<app.result.Result<Any, ApiException>>)
            .subscribe(errorRelay)
            .addTo(disposables)

        actions.subscribeBy(onNext = ViewModelEventHandler(0, this))
            .addTo(disposables)

        // Both relays start empty and hold no value until productReviewListPaging first emits.
        appStore.productReviewListPaging
            .map(PagingFunctionAdapter(0, PagingStateChecker(0)))
            .subscribe(stateRelay)
            .addTo(disposables)

        appStore.productReviewListPaging
            .map(PredicateFunctionAdapter(0, PagingPredicate(1)))
            .subscribe(resultRelay)
            .addTo(disposables)

        // Each page the loader gets is folded into the store's paging; the initial state empties it.
        holder.state.observeOn(AndroidSchedulers.mainThread()).subscribe { loadState ->
            val paging = appStore.productReviewListPaging
            when (loadState) {
                ProductReviewLoadState.Initial -> paging.accept(ProductReviewListPaging())
                is ProductReviewLoadState.Loaded -> {
                    val current = paging.value as ProductReviewListPaging? ?: ProductReviewListPaging()
                    paging.accept(if (loadState.isNextPage) current.updatingFrom(loadState.response) else current.newFrom(loadState.response))
                    update()
                }
            }
        }.addTo(disposables)

    }
    override fun onCleared() {
        disposables.dispose()
        holder.clear()
    }

    fun loadNextPage() {
        // Nothing loads until a first page exists. The request is for the page after the current
        // one, e.g. current page 2 requests page 3.
        val paging = appStore.productReviewListPaging.value as jp.telrelia.app.model.review.ProductReviewListPaging?
        if (paging != null) {
            val currentPage = paging.currentPage
            // This returns early while a request is flagged busy, so repeated calls start only one
            // load.
            if (loadingRelay.value == true) return
            update(busy = true)
            val page = currentPage + 1
            val id = productId
            if (id != null) {
                // cancel any request still in flight before starting the next one
                holder.requestDisposable?.dispose()
                // The field is cleared so that it never refers to an already disposed request.
                holder.requestDisposable = null
                val single = SchedulerUtils.subscribeOn(holder.api.getProductReviewList(page, id), "subscribeOn(...)")
                val pagingMapper = ProductReviewPagingMapper(true)
                val mapped = single.map(ActionMapper(2, pagingMapper))
                val responseMapper = app.relay.ReviewResultForwarder(holder.resultRelay)
                val disposable = mapped.subscribe({ responseMapper(it as app.flux2.Action) }, { loadingRelay.accept(false) })
                // The new request is kept in requestDisposable so the next call can cancel it. It
                // is also added to holder.disposables.
                holder.requestDisposable = disposable.addTo(holder.disposables)
            }
        }
    }
}
