/*
 * Drives the filtered, paged Telrelia donation history: fetches go through repository with the
 * current filtering conditions and access token, and results return through app store streams. The
 * paging stream is mapped into firstPageList, reloadPageList, nextPageList, loadingStateRelay and
 * nextPageRelay, and filteringConditions is mapped into filterList. A second stream built from
 * filteringResults and filteringCountResults is passed to FilteringResultObserver. loadNextPage
 * requests the page after currentPage unless loadingRelay holds true.
 */
package jp.telrelia.app.ui.main.history.telrelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2
import com.google.android.gms.internal.vision.z_2
import com.jakewharton.rxrelay2.BehaviorRelay
import converter.CountFunctions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import loading.LoadingFunctions
import mapping.FilterFunctions
import mapping.PagingListFunctions
import mapping.ResultFunctions
import paging.PageStateFunctions
import repositories.DonationHistorySatofullRepository
import repositories.DonationHistorySatofullRepositoryImpl
import repositories.FilteringRepository
import repositories.FilteringRepositoryImpl
import rx.apiErrors
import rx.toLiveData
import satofullhistory.FilteringResultObserver
import satofullhistory.TelreliaDonationHistoryResultObserver
import state.StateFunctions
import app.events.HomeViewModelContract as AppStore

/**
 * Telrelia donation history with filtering. History and filter results both come from AppStore,
 * and errors from both land in the single errorRelay.
 */
class DonationHistoryTelreliaViewModel(
    repository: DonationHistorySatofullRepositoryImpl,
    navigator: FilteringRepositoryImpl,
    val appStore: AppStore
) : ViewModel() {

    val repository: DonationHistorySatofullRepository = repository
    val navigator: FilteringRepository = navigator

    val disposables = CompositeDisposable()

    val filterStore: AppStore = appStore
    val sortStore: AppStore = appStore
    val userStore: AppStore = appStore

    val loadingVisible = MutableLiveData(false)
    val loadingVisibleLiveData = loadingVisible

    val reloadingVisible = MutableLiveData(false)
    val reloadingVisibleLiveData = reloadingVisible

    /**
     * Starts false, so loadNextPage is not blocked before any fetch.
     */
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val reloadRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val errorRelay: BehaviorRelay<ApiException> = BehaviorRelay.create()

    val firstPageList = pagingRelay()
        .map(PagingListFunctions(12))
        .toLiveData()

    val reloadPageList = pagingRelay()
        .map(CountFunctions(10))
        .toLiveData()

    val nextPageList = pagingRelay()
        .map(StateFunctions(13))
        .toLiveData()

    /**
     * No default, so these hold no value until the paging stream first emits.
     */
    val loadingStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    val nextPageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    val filterList = appStore
        .filteringConditions()
        .map(FilterFunctions(14))
        .toLiveData()

    val stateHolder = t_2(listOf(repository, navigator), appStore)

    /**
     * The relays subscribed below are declared above this block; Kotlin runs initializers in
     * textual order, so moving them lower would subscribe to null.
     */
    init {
        val results = appStore.telreliaDonationHistoryResults().u()

        disposables.add(
            results
                .apiErrors()
                .subscribe(errorRelay)
        )

        // The same results stream feeds both the error subscription above and this observer.
        disposables.add(results.subscribeBy(onNext = TelreliaDonationHistoryResultObserver(this)))

        disposables.add(
            pagingRelay()
                .map(LoadingFunctions(10))
                .subscribe(loadingStateRelay)
        )

        disposables.add(
            pagingRelay()
                .map(PageStateFunctions(17))
                .subscribe(nextPageRelay)
        )

        val stream = Observable
            .q(appStore.filteringResults(), appStore.filteringCountResults())
            .u()

        // Only this copy of the stream goes through ResultFunctions before its API errors are
        // taken; the observer below gets the stream unmapped.
        disposables.add(
            stream
                .map(ResultFunctions(16))
                .apiErrors()
                .subscribe(errorRelay)
        )

        disposables.add(stream.subscribeBy(onNext = FilteringResultObserver(this)))
    }

    /**
     * Both repositories are cleared after disposal, which ends the subscriptions whose observers
     * hold this view model.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        navigator.clear()
        stateHolder.subscribe()
    }

    fun pagingRelay() = appStore.telreliaDonationHistoryPaging()

    fun fetchPage(page: Int?) {
        // userStore and filterStore are both appStore; a missing token returns early with no
        // fetch.
        val token = userStore
            .accessToken()
            .value
            ?: return

        // With no conditions set yet, the history is fetched with an empty map rather than
        // skipped.
        val map: Map<FilteringConditionParameterName, FilteringConditionMapValue> = filterStore
            .filteringConditions()
            .value
            ?: emptyMap()
        repository.fetchHistory(map, token, page)
    }

    fun loadNextPage() {
        val list = z_2.h(pagingRelay()) as TelreliaDonationHistoryListPaging?

        if (list != null) {
            val page = list.currentPage
            if (loadingRelay.value == true) {
                return
            }

            // The defaults pass false for both visibility flags, so they are reset while
            // loadingRelay turns true; for example, currentPage 1 then fetches page 2.
            setState(this, loading = true)

            fetchPage(page + 1)
        }
    }

    companion object {
        /**
         * Writes all three flags on each call, and any flag not named takes false.
         */
        fun setState(
            model: DonationHistoryTelreliaViewModel,
            loadingVisible: Boolean = false,
            reloadingVisible: Boolean = false,
            loading: Boolean = false
        ) {
            model.loadingVisible.k(loadingVisible)
            model.reloadingVisible.k(reloadingVisible)
            model.loadingRelay.accept(loading)
        }
    }
}
