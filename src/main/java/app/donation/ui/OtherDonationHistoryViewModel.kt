/*
 * Drives the other-donation history list by turning the app store's paging and event streams into
 * LiveData and relays for the view, and by starting page requests through the repository. Each
 * fetch is held in repository.fetchDisposable, so a new request first disposes the previous one.
 * reload dispatches a list reset and then asks for the first page, while loadNextPage asks for the
 * page after the current one. loadNextPage uses resetRelay as a guard until refresh or a missing
 * token clears it.
 */
package app.donation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks6.SwitchConsumerB
import app.dispatch.FragmentActionHandler
import app.donationhistory.DispatchActionFunctionAlt
import app.donationhistory.DispatchOrAcceptErrorFunction
import app.donationhistory.DonationHistoryListAction.ResetDonationHistoryList
import app.donationhistory.DonationHistoryListMapper
import app.donationhistory.DonationHistoryRepository
import app.donationhistory.ResponseMapperAlt
import app.events.HomeViewModelContract
import app.functions.MultiLambdaConsumer
import app.listsource.ListSource
import app.mapper.RxObservables
import app.mapper.RxUtils
import app.rx.RxUtils as SingleSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import com.gojuno.koptional.Optional as Event
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging

/**
 * その他の寄付履歴一覧の表示・操作を担う[ViewModel]。
 *
 * 取得結果は[DonationHistoryRepository]を通して Action として発行し、
 * Actionによる状態変更を通しての画面表示を行う。
 */
class OtherDonationHistoryViewModel(
    private val repository: DonationHistoryRepository,
    private val appStore: HomeViewModelContract
) : ViewModel() {

    // Lifecycle is tied to ViewModel
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * 読み込み中か否かのLiveData
     */
    private val loadingState = MutableLiveData<Boolean>(false)
    @JvmField
    val loading: LiveData<Boolean> = loadingState

    /**
     * 画面をリフレッシュ中か否かのLiveData
     */
    private val refreshingState = MutableLiveData<Boolean>(false)
    @JvmField
    val refreshing: LiveData<Boolean> = refreshingState

    // Upward communication to View
    val resetRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * エラー発行用のRelay
     * [ApiException]を発行する
     */
    val errorRelay = BehaviorRelay.create<ApiException>()

    /**
     * True when at least one page in itemsList has an entry, so an empty optional or pages holding
     * only empty lists give false.
     */
    val paging = RxObservables.toLiveData(
        (appStore.otherDonationHistoryListPaging() as Observable<Event<OtherDonationHistoryListPaging>>)
            .map { (paging) -> paging?.itemsList.orEmpty().any { it.isNotEmpty() } }
    )

    /** Whether the list has rows (else its empty layout shows), for the list's binding. */
    @JvmField
    val pagingLiveData = app.lifecycle.StateLiveData(paging)

    /**
     * Holds the latest paging-available flag, which is false while the paging optional is empty.
     */
    val pagingAvailableRelay = BehaviorRelay.create<Boolean>()
    /**
     * Holds the latest paging-error flag, which is false while the paging optional is empty.
     */
    val pagingErrorRelay = BehaviorRelay.create<Boolean>()

    val listSource = ListSource(repository, appStore)

    // Initialization
    init {
        // share lets the error extraction and the event handler use a single upstream
        // subscription.
        appStore.otherDonationHistoryListEvents()
            .share()
            .apply {
                // エラー変換
                RxObservables.errorsOf(this as Observable<app.result.Result<Any, ApiException>>)
                    .subscribe(errorRelay)
                    .addTo(disposables)

                // 他通知処理
                subscribeBy(
                    onNext = { FragmentActionHandler(1, this@OtherDonationHistoryViewModel)(it) }
                )
                    .addTo(disposables)
            }

        // ページング可否を監視
        appStore.otherDonationHistoryListPaging()
            .map(MappingFunction<Boolean>(0, ResultSelector(0)))
            .subscribe(pagingAvailableRelay)
            .addTo(disposables)

        // ページング時のエラー有無を監視
        appStore.otherDonationHistoryListPaging()
            .map(MappingFunction<Boolean>(0, FormItemMapper(0)))
            .subscribe(pagingErrorRelay)
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        repository.clear()

        listSource.dispose()
    }

    /**
     * Realize flag states using Livedata Set
     */
    private fun updateFlags(
        loading: Boolean = false,
        refreshing: Boolean = false,
        reset: Boolean = false
    ) {
        // These calls use setValue, so Android requires them on the main thread. Omitted arguments
        // default to false, so a bare call clears all three flags.
        loadingState.value = loading
        refreshingState.value = refreshing
        resetRelay.accept(reset)
    }

    /** A list event arrived: loading and refreshing end. */
    fun refresh() = updateFlags()

    /**
     * 指定ページの項目を取得する
     * @param page 取得するページ番号。nullの場合は先頭ページを取得する
     */
    fun fetchPage(page: Int?) {
        // Without a token no request is made and all flags are cleared.
        val token = appStore.tokenRelay()
            .value as String?
            ?: return updateFlags()
        // Only one fetch is kept: the earlier request is disposed so its response is never
        // dispatched after this one.
        repository.fetchDisposable?.dispose()
        repository.fetchDisposable = null
        val isPaging = page != null
        // The response is mapped with isPaging and passed to a consumer built on the repository
        // dispatcher, and the subscription lives in repository.disposables.
        repository.fetchDisposable = SingleSchedulers.applySubscribeOn(repository.api.fetchList(page, token), "subscribeOn(...)")
            .map(ResponseMapperAlt(0, DonationHistoryListMapper(isPaging)))
            .subscribe(MultiLambdaConsumer(1, DispatchActionFunctionAlt(0, repository.dispatcher)))
            .addTo(repository.disposables)
    }

    /**
     * 画面リストを更新する。
     * 状態を読み込み中に変更した後、現在の表示リストを初期化するActionを発行し、
     * 先頭ページを取得し直す。
     */
    fun reload() {
        updateFlags(loading = true)
        // Cancelling the pending fetch before the reset keeps an older page response from landing
        // in the freshly emptied list.
        repository.fetchDisposable?.dispose()
        repository.fetchDisposable = null
        // The reset is dispatched here, before the first page is requested: from another thread it could come after
        // the page and empty the list again
        Single.just(ResetDonationHistoryList)
            .subscribe(SwitchConsumerB(2, DispatchOrAcceptErrorFunction(0, repository.dispatcher)))
            .addTo(repository.disposables)

        // 先頭ページの項目を取得する
        fetchPage(null)
    }

    /**
     * 表示中のページの次ページのデータを非同期に取得してリストに表示する
     */
    fun loadNextPage() {
        // With no paging value yet there is no page to advance from.
        val currentPage = (RxUtils.currentValue(appStore.otherDonationHistoryListPaging()) as OtherDonationHistoryListPaging?)
            ?.currentPage
            ?: return
        // A true resetRelay means a next-page load has already started and has not been ended by
        // refresh, so a second one is refused.
        if (resetRelay.value == true) {
            return
        }
        updateFlags(reset = true)
        // For example, current page 2 requests page 3.
        fetchPage(currentPage + 1)
    }
}
