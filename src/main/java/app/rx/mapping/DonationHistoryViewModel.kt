package app.rx.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flux3.AppTokenObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import donationhistory.DonationApi
import donationhistory.PageResultFunction
import donationhistory.PageResultHandler
import donationhistory.PageResultMapper
import donationhistory.DonationHistoryRepository as ReviewRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import observers.ErrorObserver
import app.functional.SuccessConsumer
import onestop.OneStopItemMapper
import onestop.OneStopSelectFunction
import paging.PageCountMapper
import paging.PageFlagMapper
import paging.PageMapFunction
import paging.PageMapper
import paging.PageResultObserver
import paging.PageSelectFunction
import paging.PageValueMapper
import rx.currentValue
import rx.filterPresent
import app.mapper.observeOnMain
import app.rx.RxUtils.applySubscribeOn as subscribeOnBackground
import app.events.HomeViewModelContract

/**
 * Exposes donation-history paging state from appStore and loads pages through repository.service.
 */
class DonationHistoryViewModel(
    val repository: ReviewRepository,
    val api: DonationApi,
    appStore: HomeViewModelContract
) : ViewModel() {
    val disposables = CompositeDisposable()
    val appStoreAlias = appStore
    val appStoreAlias2 = appStore
    val appStoreAlias3 = appStore
    val appStoreAliasBase = appStore

    val loadingState = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = loadingState
    val refreshingState = MutableLiveData<Boolean>(false)
    val refreshing: LiveData<Boolean> = refreshingState
    val completedRelay = BehaviorRelay.createDefault(false)
    /** A page request in flight; ActivityActionHandler kind 2 clears it when the page is in. */
    val loadingRelay = BehaviorRelay.createDefault(false)
    val successRelay = BehaviorRelay.createDefault(false)
    val errorRelay = BehaviorRelay.create<ApiException>()
    val pagingState =
        observeOnMain(appStore.donationHistoryPaging().map(PageMapper(2, PageStateMapper(0))))
    val pageNumber = observeOnMain(
        appStore.donationHistoryPaging().map(PageMapFunction(1, PageValueMapper(1)))
    )
    val hasNextPage = observeOnMain(
        appStore.donationHistoryPaging().map(PageSelectFunction(1, PageFlagMapper(1)))
    )
    val maxPage =
        observeOnMain(appStore.donationHistoryPaging().map(CountMapper(0, PageCountMapper(1))))
    val selectedItemRelay = BehaviorRelay.create<Boolean>()
    val actionRelay = BehaviorRelay.create<Boolean>()
    /** Whether another page can be loaded (the paging's isPagingAvailable). */
    val hasMore: BehaviorRelay<Boolean> get() = selectedItemRelay
    /** A received-mark request in flight. */
    val isProcessing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /** The history's session, whose year the received-mark requests send. */
    val sessionRepository get() = this
    /** The donation year on show (this year until one is chosen). */
    val sessionId: BehaviorRelay<String> = BehaviorRelay.createDefault(repository.year()).also { relay ->
        disposables.add(appStore.L1().subscribe { relay.accept(it.toString()) })
    }
    /** Whether the history has no rows (its empty message shows instead of the list). */
    val listEmpty = MutableLiveData<Boolean>(true)
    /** How many donations the history holds (under its filter conditions). */
    val donationCount = MutableLiveData<Int>(0)
    /** How many filter conditions are set. */
    val filterCount = MutableLiveData<Int>(0)
    /** The text shown when the history has no rows. */
    val emptyMessage = MutableLiveData<String>("寄附履歴はありません")
    /** The rows of the history, all loaded pages in order. */
    val items: Observable<List<donation.ui.DonationHistoryItem>> = (appStore.donationHistoryPaging() as Observable<Any>).map { paging ->
        (PageStateMapper(0)(paging) as List<*>).map {
            donation.ui.DonationHistoryItem.TelreliaDonationHistoryItem(it as jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListItemInterface)
        }
    }
    val donationPaging = observeOnMain(
        appStore.queryParameters().map(FieldMapper(0, ValueMapper(0)))
    )
    val loaders = AppTokenObserver(
        listOf(
            repository,
            api
        ), appStore
    )

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        api.clear()
        loaders.clear()
    }

    /** Reloads from the first page, showing the refresh indicator. */
    fun load() {
        updateLoadingState(isRefreshing = true)
        loadDonationPage(null)
    }

    fun loadNextPage() {
        val paging: TelreliaDonationHistoryListPaging =
            currentValue(appStoreAlias.donationHistoryPaging()) ?: return
        val currentPage = paging.currentPage
        // Once set, completedRelay blocks further calls; updateLoadingState(isLoadingMore = true)
        // below sets it, so only one load-more starts until it is reset to false.
        if (completedRelay.value == true) {
            return
        }
        updateLoadingState(isLoadingMore = true)
        // Requests the page after the current one, e.g. page 3 when currentPage is 2.
        loadDonationPage(currentPage + 1)
    }

    /**
     * A null page requests without a page number and marks the result as not a next page.
     */
    fun loadDonationPage(page: Int?) {
        // Without an auth token nothing is requested; missing query parameters become an empty
        // map.
        val token: String = currentValue(appStoreAliasBase.observeAppToken()) ?: run {
            updateLoadingState()
            return
        }
        val map: Map<*, *> = currentValue(appStoreAlias2.queryParameters()) ?: emptyMap<Any, Any>()
        // Only one request runs at a time: drop the one still in flight.
        repository.loadDisposable?.dispose()
        repository.loadDisposable = null
        val isNextPage = page != null
        val single = subscribeOnBackground(repository.service.getList(map, token, page), "subscribeOn(...)")
        val disposable = single.map(PageResultFunction(0, PageResultMapper(isNextPage)))
            .subscribe(
                SuccessConsumer(2, PageResultHandler(0, repository.resultRelay)),
                // ApiExceptions come as results (Service.getList); any other error only ends the loading
                io.reactivex.functions.Consumer<Throwable> { updateLoadingState() }
            )
        // Kept so the next call can dispose it first, and also tracked by repository.disposables.
        repository.loadDisposable = disposable.addTo(repository.disposables)
    }

    fun updateLoadingState(
        isLoading: Boolean = false,
        isRefreshing: Boolean = false,
        isLoadingMore: Boolean = false
    ) {
        // Each call sets all three flags; omitted arguments reset them to false.
        loadingState.value = isLoading
        refreshingState.value = isRefreshing
        completedRelay.accept(isLoadingMore)
    }

    init {
        items.subscribe { listEmpty.postValue(it.isEmpty()); donationCount.postValue(it.size) }.addTo(disposables)
        appStore.queryParameters().subscribe { filterCount.postValue((it as Map<*, *>).size) }.addTo(disposables)
        // A page arrived: loading ends. A received mark was set or taken back: the first page is
        // fetched again with the gift's new state.
        repository.resultRelay.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
            if (it is app.donationhistory.DonationHistoryRequest.Fetched) {
                PageResultObserver(2, this)(it)
            } else if (it is Triple<*, *, *>) {
                isProcessing.accept(false)
                loadDonationPage(null)
            }
        }.addTo(disposables)
        // share() lets the two subscribers below use one upstream subscription.
        val loadTotal = appStore.pagingErrors().share()
        filterPresent(loadTotal)
            .subscribe(errorRelay)
            .addTo(disposables)
        loadTotal.subscribeBy(onNext = ErrorObserver(2, this)).addTo(disposables)
        (appStore.donationHistoryPaging()
            .map(SelectFunction(0, PagingAvailabilityMapper(0))) as Observable<Boolean>)
            .subscribe(selectedItemRelay).addTo(disposables)
        (appStore.donationHistoryPaging()
            .map(OneStopSelectFunction(1, OneStopItemMapper(1))) as Observable<Boolean>)
            .subscribe(actionRelay).addTo(disposables)
        // First- and next-page results go through one shared stream: each pair's first element,
        // when present, goes to errorRelay, and each item goes to PageResultObserver.
        Observable.merge(appStore.firstPageResults(), appStore.nextPageResults()).share().run {
            filterPresent(map(ResultMapper(0, ItemMapper(0))))
                .subscribe(errorRelay)
                .addTo(disposables)
            subscribeBy(onNext = PageResultObserver(2, this@DonationHistoryViewModel)).addTo(disposables)
        }
    }
}
