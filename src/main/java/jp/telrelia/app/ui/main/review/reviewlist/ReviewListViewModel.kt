/*
 * Drives the review list screen: it derives streams for the view from the app store's paging, list
 * condition and filtering streams, and requests pages from the repository with the current sort
 * and filters. Results come back through appStore.reviewListResult(), with errors sent to
 * errorSubject and values to ListUpdateHandler, which receives this view model. Loading flags are
 * kept both as LiveData and as relays, and setLoadingState writes all four at once.
 */
package jp.telrelia.app.ui.main.review.reviewlist

import androidx.fragment.app.u0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2

import c4.ListUtils

import app.mapper.errorsOf
import co.toStateStream

import com.google.android.gms.internal.vision.z_2

import dg.ErrorMapper

import app.dispatch.PagingMapper
import fe.SortMapper

import gd.subscribeOnNext

import he.FilterMapper

import io.reactivex.Observable

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.getCurrentPage
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListSort

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable

import ne.ReviewListRepository
import ne.ReviewListRepositoryInterface

import app.events.HomeViewModelContract as AppStore
import rg.PairCombiner
import rg.ZipCombiner

import com.gojuno.koptional.Optional

import ud.ListCombiner

import yd.PageMapper

import yh.ListUpdateHandler

class ReviewListViewModel(repository: ReviewListRepository, appStore: AppStore) : ViewModel() {
    val repository: ReviewListRepositoryInterface = repository
    private val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    private val store: AppStore = appStore
    /**
     * fetchPage reads this at call time, so a change affects only the next request.
     */
    var sort = ReviewListSort.NEWER
    val sortOptions: Array<ReviewListSort> = ReviewListSort.values()

    private val _loadingState = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> = _loadingState
    private val _refreshingState = MutableLiveData(false)
    val refreshingState: MutableLiveData<Boolean> = _refreshingState

    /**
     * Every argument defaults to false, so omitted flags are reset:
     * setLoadingState(refreshingEvent = true) clears both LiveData values and loadingSubject while
     * setting refreshingSubject.
     */
    fun setLoadingState(
        loading: Boolean = false,
        refreshing: Boolean = false,
        loadingEvent: Boolean = false,
        refreshingEvent: Boolean = false
    ) {
        _loadingState.k(loading)
        _refreshingState.k(refreshing)
        loadingSubject.accept(loadingEvent)
        refreshingSubject.accept(refreshingEvent)
    }

    val loadingSubject = BehaviorRelay.createDefault(false)
    val refreshingSubject = BehaviorRelay.createDefault(false)
    val errorSubject = PublishRelay.create<ApiException>()

    fun pagingObservable(): BehaviorRelay<Optional<ReviewListPaging>> = appStore.reviewListPaging()

    val pagingState = toStateStream(pagingObservable().map(PagingMapper(18)))
    val pageSubject = BehaviorRelay.create<Boolean>()
    val pagingSubject = BehaviorRelay.create<Boolean>()

    /**
     * combineLatest emits only once both the paging relay and the list condition have emitted,
     * then again on every change of either.
     */
    val sortState = toStateStream(
        Observable.combineLatest(pagingObservable(), appStore.reviewListCondition(), PairCombiner())
            .map(ListCombiner(14))
            .map(PageMapper(9))
    )

    val conditionState = toStateStream(
        u0_2.h(
            Observable.combineLatest(pagingObservable(), appStore.reviewListCondition(), PairCombiner())
                .map(ListCombiner(14))
        )
    )

    val filterState: Observable<Boolean> =
        Observable.combineLatest(appStore.filteringConditionMap(), appStore.filteringConditionState(), ZipCombiner())

    val pagingFlow = toStateStream(u0_2.h(appStore.filteringConditionState()))
    val filterFlow = toStateStream(appStore.filteringConditionMap().map(FilterMapper(13)))

    private val lifecycleHandler = t_2(ListUtils.of(repository), appStore)

    init {
        val result = appStore.reviewListResult().u()
        disposables.add(errorsOf(result).subscribe(errorSubject))
        disposables.add(subscribeOnNext(result, ListUpdateHandler(this)))

        disposables.add(
            Observable.combineLatest(pagingObservable(), appStore.reviewListCondition(), PairCombiner())
                .map(ErrorMapper(16))
                .subscribe(pageSubject)
        )

        disposables.add(pagingObservable().map(SortMapper(13)).subscribe(pagingSubject))
    }

    /**
     * Subscriptions are disposed before the repository is cleared, so init's handlers stop
     * receiving results first.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        lifecycleHandler.subscribe()
    }

    /**
     * With a paging value whose current page is 3 this fetches page 4; with no paging value
     * nothing happens.
     */
    fun loadNextPage() {
        val paging = z_2.h(pagingObservable()) as ReviewListPaging?
        if (paging != null) {
            var currentPage = getCurrentPage(paging)

            // A true refreshingSubject drops the call as a request already pending; it stays true
            // until a later setLoadingState call leaves refreshingEvent false.
            if (refreshingSubject.value == true) return

            setLoadingState(refreshingEvent = true)

            currentPage++
            fetchPage(currentPage)
        }
    }

    fun fetchPage(page: Int?) {
        val sort = sort

        // A missing filtering map becomes an empty one, and a null page is passed through to the
        // repository unchanged.
        val filteringConditions: Map<FilteringConditionParameterName, FilteringConditionMapValue> =
            store.filteringConditionMap().value ?: emptyMap()
        repository.fetchReviewList(
            page,
            sort,
            filteringConditions
        )
    }
}
