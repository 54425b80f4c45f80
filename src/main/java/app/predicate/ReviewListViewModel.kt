/*
 * Holds the state of a review list screen: it reads the store's paging, status and filter streams
 * and exposes them to views as LiveData and relays. It also starts page loads through the
 * repository. loadPage sends its request to the repository's API on the io scheduler and pushes
 * each result, paired with whether it was a next page, into repository.results. The init block
 * forwards the repository's wrapped stream on the main thread to ViewActionCallback. Store errors
 * feed _error, a reset of every flag, and _failed. onCleared disposes the view model's own
 * subscriptions, the repository and the paging controller.
 */
package app.predicate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.belrora.ViewActionCallback
import app.events.HomeViewModelContract
import app.mapper.BooleanState
import app.mapper.RxObservables
import app.mapper.RxUtils
import app.paging.RefreshCombinedStateObserver
import app.review2.ReviewRepository
import app.result.getOrNull
import app.rx.RxOperators
import app.schedulers.subscribeOnV2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.review.ReviewListSort

class ReviewListViewModel(
    private val repository: ReviewRepository,
    private val store: HomeViewModelContract
) : ViewModel() {

    /**
     * Holds only the subscriptions made in init and is disposed in onCleared; page requests are
     * added to repository.disposables instead.
     */
    private val disposables = CompositeDisposable()

    @JvmField
    val sorts = ReviewListSort.values()
    @JvmField
    var sort: ReviewListSort = ReviewListSort.NEWER
    /**
     * Returns a snapshot of the filter map, or an empty map while the store has none; loadPage
     * sends this snapshot with each request.
     */
    fun getFilterConditions(): Map<FilteringConditionParameterName, FilteringConditionMapValue> =
        store.reviewFilterMap().value ?: mapOf()
    /** The conditions as the filter opened with them: a filter closed without 決定 puts its choices back to them. */
    var conditionsAtOpening: Map<FilteringConditionParameterName, FilteringConditionMapValue> = mapOf()

    /**
     * Main-thread LiveData twins of the relays below; updateFlags writes all four together.
     */
    private val _loadingSource = MutableLiveData<Boolean>(false)
    val loading: MutableLiveData<Boolean> get() = _loadingSource

    private val _refreshingSource = MutableLiveData<Boolean>(false)
    val refreshing: MutableLiveData<Boolean> get() = _refreshingSource

    /**
     * _refreshing also serves as loadNextPage's guard against starting a second page while one is
     * in flight.
     */
    val _loading = BehaviorRelay.createDefault(false)
    val _refreshing = BehaviorRelay.createDefault(false)

    /**
     * Every argument defaults to false, so a call sets the named flags and clears the rest:
     * updateFlags() clears all four, and updateFlags(_refreshing = true) sets only that one.
     * LiveData.setValue must run on the main thread, so callers must be on it.
     */
    fun updateFlags(
        loading: Boolean = false,
        refreshing: Boolean = false,
        _loading: Boolean = false,
        _refreshing: Boolean = false,
    ) {
        _loadingSource.setValue(loading)
        _refreshingSource.setValue(refreshing)
        this._loading.accept(_loading)
        this._refreshing.accept(_refreshing)
    }

    /**
     * A PublishRelay replays nothing, so only subscribers present when an error arrives receive
     * it.
     */
    val _error = PublishRelay.create<ApiException>()

    /**
     * True once the current paging holds at least one review.
     */
    @JvmField
    val pagingData: BooleanState =
        RxObservables.toLiveData(
            store.reviewListPaging()
                .map { it.reviews.isNotEmpty() }
        )

    /**
     * These have no default value; _empty gets its first value only after both paging and status
     * have emitted, and _retry after paging has emitted.
     */
    val _empty = BehaviorRelay.create<Boolean>()
    val _retry = BehaviorRelay.create<Boolean>()

    /** The relays above under the names the review list's screen code uses. */
    val appStore get() = store as app.events.AppStore
    val emptyRelay get() = _empty
    val refreshingRelay get() = _refreshing
    val retryRelay get() = _retry
    val errorRelay get() = _error
    val loadingRelay get() = _loading

    /** Flags the list's next-page scroll reads: another page exists, a next page is loading, the last load failed. */
    val hasNextPage get() = FlagState(_retry)
    val isLoading get() = FlagState(_refreshing)
    private val _failed = BehaviorRelay.createDefault(false)
    val isError get() = FlagState(_failed)
    var currentSort: ReviewListSort
        get() = sort
        set(value) { sort = value }
    /**
     * Sets the loading LiveData to the given value and clears the other three flags.
     */
    fun resetState(loading: Boolean) = updateFlags(loading = loading)
    /** Clearing drops the loaded pages from the store, so the list shows none of the old rows. */
    val pagingState = PagingReset { (store as app.events.AppStore).reviewListPaging.accept(com.gojuno.koptional.None) }
    fun fetchReviews(page: Int?) = loadPage(page)

    @JvmField
    val filteredList: BooleanState =
        RxObservables.toLiveData(
            Observable.combineLatest(
                store.reviewListPaging(),
                store.reviewListStatus(),
                ReviewPagingCombiner()
            )
                .map { it.isEmpty }
                .map { !it }
        )

    /**
     * Prefers the status's totalCount, then the paging's, then 0; for example, a status count of
     * 40 wins over a paging count of 20.
     */
    @JvmField
    val conditionsData: BooleanState =
        RxObservables.toLiveData(
            RxOperators.distinctChanges(
                Observable.combineLatest(
                    store.reviewListPaging(),
                    store.reviewListStatus(),
                    ReviewPagingCombiner()
                )
                    .map { it.second?.totalCount ?: it.first?.totalCount ?: 0 }
            )
        )

    /**
     * Combines the filter map with the filtering status; nothing subscribes here, and
     * statusObservable exposes it as is.
     */
    val _status: Observable<Boolean> =
        Observable.combineLatest(
            store.reviewFilterMap(),
            store.filteringStatus(),
            ReviewFilterCombiner(0)
        )
    val statusObservable get() = _status

    /**
     * A filtering status that holds no value is mapped to 0.
     */
    @JvmField
    val statusData: BooleanState =
        RxObservables.toLiveData(
            RxOperators.distinctChanges(store.filteringStatus().map { it.toNullable() ?: 0 })
        )

    /**
     * Emits the number of filter entries; for example, two chosen conditions give 2.
     */
    @JvmField
    val countData: BooleanState =
        RxObservables.toLiveData(
            store.reviewFilterMap()
                .map { it.size }
        )

    /**
     * Built over the same wrapped repository and store as init; it is disposed in onCleared.
     */
    private val pagingController =
        RefreshCombinedStateObserver(
            RxUtils.wrap(repository),
            store
        )

    init {

        // Shared so that the three subscribers below use one upstream subscription.
        val errors = store.reviewListErrors().share()

        // Errors reach _error on the main thread; the flag reset below runs on the main thread
        // too.
        RxObservables.observeOnMain(errors).subscribe(_error).addTo(disposables)

        // Clearing every flag on an error stops the loading indicators and releases loadNextPage's
        // _refreshing guard.
        RxObservables.observeOnMain(errors)
            .subscribeBy(onNext = { updateFlags() })
            .addTo(disposables)
        // Any error marks the last load as failed; loadPage sets it back to false before its next
        // request.
        errors.map { true }.subscribe(_failed).addTo(disposables)

        Observable.combineLatest(
            store.reviewListPaging(),
            store.reviewListStatus(),
            ReviewPagingCombiner()
        )
            .map { it.isEmpty }
            .subscribe(_empty)
            .addTo(disposables)

        // _retry mirrors the paging's hasNextPage, and hasNextPage above exposes it.
        store.reviewListPaging()
            .map { it.hasNextPage }
            .subscribe(_retry)
            .addTo(disposables)

        // A page's result clears the loading flags, so the next page can load.
        RxObservables.observeOnMain(RxUtils.wrap(repository)).subscribe { ViewActionCallback(4, this)(it) }.addTo(disposables)
    }

    fun loadNextPage() {

        // With no paging loaded yet there is no page to continue from, so nothing happens.
        val paging = RxUtils.currentValue(store.reviewListPaging()) ?: return

        var page = paging.currentPage

        // The flag is checked and then set before the request, so repeated scroll calls start only
        // one load.
        if (_refreshing.value == true) return
        updateFlags(_refreshing = true)

        // The prefix increment passes the next page: a currentPage of 2 loads page 3.
        loadPage(++page)
    }

    fun loadPage(page: Int?) {
        // Sort and conditions are read once, so changes made after this call do not reach this
        // request.
        val sort = sort
        val conditionMap = getFilterConditions()
        // A running request is cancelled before the next one starts.
        repository.loadDisposable?.dispose()
        repository.loadDisposable = null
        // A null page means the first page and any number means a following page; each result
        // carries this flag.
        val isNextPage = page != null
        _failed.accept(false)
        // The result arrives off the main thread, on io, into repository.results.
        repository.loadDisposable = repository.api.fetchReviews(page, sort, conditionMap)
            .subscribeOn(Schedulers.io())
            .map { it to isNextPage }
            .subscribe(repository.results::accept)
            .addTo(repository.disposables)
        // A first page also asks for the count of all reviews (the header's total), which the store keeps.
        if (!isNextPage) repository.getReviewListTotalCount(emptyMap()).subscribeOnV2()
            .subscribe({ result -> result.getOrNull()?.let { RxUtils.acceptAsOptional(store.reviewListStatus(), it) } },
                { }) // a failure (signed out, offline) is the page request's to show
            .addTo(repository.disposables)
    }

    /**
     * Disposing the repository here also ends its requests and the count request added to its
     * disposables.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.dispose()
        pagingController.dispose()
    }
}
