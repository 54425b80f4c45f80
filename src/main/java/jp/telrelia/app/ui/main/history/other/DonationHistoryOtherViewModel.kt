/*
 * Drives a paged list of other donation history: fetches go through the repository with the app
 * store's access token, and results return through app store streams. In init, API errors from the
 * results stream go to errorRelay and each result goes to OtherDonationHistoryResultObserver. The
 * paging stream feeds pagingList, reloadRelay and nextPageRelay. refresh fetches with no page, and
 * loadNextPage asks for the page after currentPage unless loadingRelay holds true.
 */
package jp.telrelia.app.ui.main.history.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2
import com.google.android.gms.internal.vision.z_2
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import mapping.ResultFunctions
import otherhistory.OtherDonationHistoryResultObserver
import paging.PageFunctions
import paging.PageStateFunctions
import repositories.DonationHistoryOtherRepository
import repositories.DonationHistoryOtherRepositoryImpl
import rx.apiErrors
import rx.toLiveData
import app.events.HomeViewModelContract as AppStore

class DonationHistoryOtherViewModel(
    repository: DonationHistoryOtherRepositoryImpl,
    val appStore: AppStore
) : ViewModel() {

    val router: DonationHistoryOtherRepository = repository

    val disposables = CompositeDisposable()

    val accountStore: AppStore = appStore
    val filterStore: AppStore = appStore

    val loadingVisible = MutableLiveData(false)
    val loadingVisibleLiveData = loadingVisible

    val reloadingVisible = MutableLiveData(false)
    val reloadingVisibleLiveData = reloadingVisible

    /**
     * Starts false, so the first loadNextPage is not blocked.
     */
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val errorRelay: BehaviorRelay<ApiException> = BehaviorRelay.create()

    val pagingList = pagingRelay()
        .map(ResultFunctions(15))
        .toLiveData()

    val reloadRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    val nextPageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    val stateHolder = t_2(listOf(repository), appStore)

    /**
     * Kotlin runs initializers in textual order, so errorRelay, reloadRelay and nextPageRelay must
     * stay declared above this block.
     */
    init {
        val results = appStore.otherDonationHistoryResults().u()

        disposables.add(
            results
                .apiErrors()
                .subscribe(errorRelay)
        )

        disposables.add(results.subscribeBy(onNext = OtherDonationHistoryResultObserver(this)))

        disposables.add(
            pagingRelay()
                .map(PageFunctions(12))
                .subscribe(reloadRelay)
        )

        disposables.add(
            pagingRelay()
                .map(PageStateFunctions(16))
                .subscribe(nextPageRelay)
        )
    }

    /**
     * Disposing ends the init subscriptions, including the observer built with this view model,
     * before the repository is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        router.clear()
        stateHolder.subscribe()
    }

    fun pagingRelay() = appStore.otherDonationHistoryPaging()

    fun fetchPage(page: Int?) {
        // filterStore is appStore itself; without a token the call returns and nothing is fetched.
        val token = filterStore
            .accessToken()
            .value
            ?: return

        router.fetchHistory(page, token)
    }

    fun refresh() {
        // loading defaults to false here, so refresh clears loadingRelay while showing
        // loadingVisible.
        setState(this, loadingVisible = true)

        router.reset()
        fetchPage(null)
    }

    fun loadNextPage() {
        val list = z_2.h(pagingRelay()) as OtherDonationHistoryListPaging?

        if (list != null) {
            val page = list.currentPage
            if (loadingRelay.value == true) {
                return
            }

            // The defaults also pass false for loadingVisible and reloadingVisible, so both are
            // reset while loadingRelay turns true; for example, currentPage 3 then fetches page 4.
            setState(this, loading = true)

            fetchPage(page + 1)
        }
    }

    companion object {
        fun setState(
            model: DonationHistoryOtherViewModel,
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
