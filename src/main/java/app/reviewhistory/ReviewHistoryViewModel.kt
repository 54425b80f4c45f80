/*
 * Keeps the review-history paging state, which it takes from the shared app store, and fetches
 * further pages through the repository's API. Fetched pages are mapped and dispatched back into
 * the store. The store's paging stream feeds pageLoadedRelay and loadErrorRelay, which the
 * fragment's scroll listener reads before calling loadNextPage. loadingMoreRelay is set before
 * each next-page fetch, so overlapping loads are refused. onCleared disposes this model's
 * subscriptions, the repository and the action handler together.
 */
package app.reviewhistory

import com.gojuno.koptional.None as a_2
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as v_2
import app.actions.DispatchActions
import app.actions.SingleFunctionAdapter
import app.adapter.MapAdapter
import app.bridges.FunctionBridge
import app.bridges.ObservableFunctionAdapter
import app.common.PagingMappers
import app.datastore.DisposableHolder
import app.datastore.PagingResultMapper
import app.events.ViewModelActions
import app.mapper.apiErrors
import app.mapper.asLiveData
import app.mapper.currentValue
import app.mapper.toDispatcher
import app.review.state.StateMappers
import app.ui.ConsumerAdapter
import app.rx.ResponseActions
import app.state.EmptyMappers
import app.events.HomeViewModelContract
import app.text.TextMappers
import app.flux3.AppTokenObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

@HiltViewModel
class ReviewHistoryViewModel @Inject constructor(
    private val repository: DisposableHolder,
    val resources: Resources,
    appStore: HomeViewModelContract
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * All three names refer to the same appStore instance.
     */
    private val pagingStore = appStore
    private val resultStore = appStore
    private val keywordStore = appStore
    /** The store's review history paging (None after a reset). */
    val reviewPaging: Observable<*> get() = pagingStore.reviewPaging()

    /**
     * Follows the store's keyword, mapped to display text, as LiveData.
     */
    val descriptionText =
        appStore.keyword().map(StringMapFunction(TextMappers(8, this)))
            .asLiveData()

    val loadingLiveData = v_2(false)
    /**
     * Aliases of the same objects, not copies: setting one changes the other.
     */
    val loadingState = loadingLiveData
    val refreshingLiveData = v_2(false)
    val refreshingState = refreshingLiveData

    /**
     * Defaults to false, so reads of its value are never null.
     */
    val loadingMoreRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * A PublishRelay keeps nothing, so only errors that arrive after a subscriber attaches reach
     * it.
     */
    val reviewsSubmitErrorRelay: PublishRelay<ApiException> = PublishRelay.create()

    val reviewsSubmitState = appStore.reviewPaging()
        .map(MapAdapter(4, EmptyMappers(3)))
        .asLiveData()

    /**
     * No default value: both relays read null until the first paging value is mapped.
     */
    val pageLoadedRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    val loadErrorRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val actionHandler = AppTokenObserver(repository.toDispatcher(), appStore)

    init {
        // share() lets the error stream and the ResponseActions subscriber use one upstream
        // subscription instead of two.
        val sharedResponses = appStore.reviewResponses().share()
        sharedResponses.apiErrors()
            .subscribe(reviewsSubmitErrorRelay)
            .addTo(disposables)

        sharedResponses.subscribeBy(
            onNext = ResponseActions(4, this)
        ).addTo(disposables)

        appStore.reviewPaging()
            .map(ObservableFunctionAdapter(2, PagingMappers(3)))
            .subscribe(pageLoadedRelay)
            .addTo(disposables)
        appStore.reviewPaging()
            .map(FunctionBridge(5, StateMappers(4)))
            .subscribe(loadErrorRelay)
            .addTo(disposables)

        observeSelectedItem().subscribeBy(
            onNext = ViewModelActions(7, this),
        ).addTo(disposables)
    }

    /**
     * All three flags are set on every call, and any argument left out resets to false.
     * LiveData.setValue must run on the main thread.
     */
    fun setLoadingStates(loading: Boolean = false, refreshing: Boolean = false, loadingMore: Boolean = false) {
        loadingLiveData.setValue(loading)
        refreshingLiveData.setValue(refreshing)
        loadingMoreRelay.accept(loadingMore)
    }

    /**
     * The repository is disposed here as well, which also ends any request stored in its
     * disposables.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.dispose()
        actionHandler.dispose()
    }

    /**
     * distinctUntilChanged drops repeats, and the flatMap passes only None values: paging, None,
     * None emits a single None.
     */
    fun observeSelectedItem(): Observable<a_2> = pagingStore.reviewPaging()
        .distinctUntilChanged()
        .flatMap {
            (it as? a_2)?.let { item -> Observable.just(item) } ?: Observable.empty()
        }

    fun loadNextPage() {
        // With no paging value yet there is no current page, so nothing is fetched.
        val paging = pagingStore.reviewPaging().currentValue() as ReviewOwnProductItemListPaging?
        if (paging != null) {
            val currentPage = paging.currentPage
            // 存在しない or すでにリロード中
            if (loadingMoreRelay.value == true) return

            // Marks loading-more before fetching, so the check above rejects further calls. If
            // currentPage is 2, page 3 is requested.
            setLoadingStates(false, false, true)
            fetchPage(currentPage + 1)
        }
    }

    fun fetchPage(page: Int?) {
        // Without a keyword in the store, no request is made.
        val keyword = (keywordStore.keyword().value as String?) ?: return
        // Only one request runs at a time: a new fetch stops the previous one.
        repository.cancelRequest()
        // A null page asks for the first page, and the mapper is told whether the result is a next
        // page.
        val isNextPage = page != null
        val disposable = repository.api.fetchReviewHistory(page, keyword)
            .subscribeOn(Schedulers.io())
            .map(SingleFunctionAdapter(1, PagingResultMapper(isNextPage)))
            .subscribe(ConsumerAdapter(2, DispatchActions(1, repository.dispatcher)))
        // Stored as the current request, so cancelRequest can stop it, and kept in the
        // repository's disposables so that dispose() ends it.
        repository.requestDisposable = disposable.addTo(repository.disposables)
    }
}
