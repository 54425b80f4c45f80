/*
 * Keeps the paging state of one home product list and loads its pages. tabRelay holds the selected
 * tab pair and pagingRelay holds the last page, starting at None. init feeds the empty-list,
 * end-of-list, loading and refreshing states from pagingRelay. loadFirstPage and loadNextPage go
 * through loadProducts, which sends its responses to the repository's resultRelay, while changes
 * of login state or tab write pagingRelay directly.
 */
package app.home.ui

import androidx.lifecycle.ViewModel
import app.api.flow.HomeFunction
import app.api.flow.ToDoFunction
import app.callbacks6.SwitchConsumerA
import app.events.HomeViewModelContract
import app.home.tab.DispatchAcceptReference
import app.home.tab.SetResultFactory
import app.home.tab.TrackingService
import app.mapper.BooleanState
import app.mapper.RxObservables
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.api.mapToApiResult
import app.result.Result
import jp.telrelia.app.model.product.ProductListResponseInterface
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListApiParamsInterface
import jp.telrelia.app.model.product.ProductListPaging
import jp.telrelia.app.util.Preference
import java.util.UUID

class HomeProductListViewModel(repository: TrackingService, appStore: HomeViewModelContract) : ViewModel() {

    val repository: TrackingService = repository
	val disposables = CompositeDisposable()
	val appStore: HomeViewModelContract = appStore
	/**
	 * Selected tab with its optional child list tab; loadProducts builds its parameters from it,
	 * while init watches only the tab, with repeats dropped.
	 */
	val tabRelay = BehaviorRelay.create<Pair<HomeTab, HomeChildTab.List?>>()
	val errorRelay = PublishRelay.create<ApiException>()
	/**
	 * Starting at None gives the subscribers in init a value at once: loadingRelay gets true and
	 * endOfListRelay gets false.
	 */
	val pagingRelay = BehaviorRelay.createDefault<Event<ProductListPaging>>(ResetEvent)
	var firstPage = true
	val loadingRelay = BehaviorRelay.create<Boolean>()
	val refreshingRelay = BehaviorRelay.create<Boolean>()
	val productListState: BooleanState
	val endOfListRelay = BehaviorRelay.createDefault(false)

    var userId = ""

    init {
        // True only when a page is held and that page reports no item.
        val observable = this.pagingRelay.map { it.toNullable()?.hasNoItem ?: false }
        this.productListState = RxObservables.wrapAsSource(observable)
        
        // タブ変更時の処理
        run {
            val tabSelection = appStore.tabSelection()
            val observable = this.tabRelay.map { it.first }.distinctUntilChanged()
            // Emits once both sources have a value and again on each change of either; TabFilter
            // turns each pair into a result stream, of which only the errors are kept, in
            // errorRelay.
            val observable2 = Observables.combineLatest(tabSelection.cast(Any::class.java), observable)
                .flatMap { TabFilter()(it) as ObservableSource<Result<ProductListResponseInterface, ApiException>> }.share()

            val disposable = RxObservables.errorsOf(observable2).subscribe(errorRelay)
            disposable.addTo(disposables)
            
        }

        // A page held ends the request in flight: the list is at its end once no page remains to
        // be asked for (a failed page keeps the list open, so it may be asked for again).
        pagingRelay.subscribe { endOfListRelay.accept(it.toNullable()?.isPagingAvailable == false) }.addTo(disposables)
        
        run {
            val loginState = appStore.loginState()
            val tabObservable = this.tabRelay.map { it.first }.distinctUntilChanged()
            val resultMapper = ResultMapper(0)
            val observable = Observables.combineLatest(loginState.cast(Any::class.java), tabObservable).map { resultMapper(it)!! }
            val acceptPaging = ActionHandlerFunction(0, pagingRelay)
            // skip(1) drops the first login/tab combination, so pagingRelay is written only on
            // later changes; a null from resultMapper throws through the !!.
            val disposable = observable.skip(1L).subscribe { acceptPaging(it) }
            disposable.addTo(disposables)
        }
        
        // ローディング状態の更新
        run {
            // Loading while no page is held for this tab or more pages remain to be asked for.
            val disposable = pagingRelay.map { it.toNullable()?.isPagingAvailable ?: true }.subscribe(loadingRelay)
            disposable.addTo(disposables)
        }
        
        // リフレッシュ状態の更新
        run {
            // firstPage is read at each emission, so None counts as refreshing only once firstPage
            // is false.
            val disposable = pagingRelay.map { it.toNullable() == null && !firstPage }.subscribe(refreshingRelay)
            disposable.addTo(disposables)
        }
    }

    override fun onCleared() {
        repository.clear()
        disposables.dispose()
    }

    /**
     * Example: a held page with currentPage 2 and endOfListRelay false sets the flag and asks for
     * page 3; further calls return at once until pagingRelay emits again. With no page held,
     * nothing happens.
     */
    fun loadNextPage() {
        val paging = pagingRelay.value?.toNullable()
        if (paging != null) {
            val currentPage = paging.currentPage
            val endOfList = endOfListRelay
            val value = endOfList.value
            if (value == true) {
                return
            }
            endOfList.accept(true)
            loadProducts(currentPage + 1)
        }
    }

    /**
     * A null page number asks for the first page with append false. Disposing the previous load
     * first keeps a single request in flight, so an older response is not delivered after a newer
     * request.
     */
    fun loadProducts(integer: Int?) {
        val tabPair = tabRelay.value ?: return
        val tab = tabPair.first
        // Fall back to the tab itself when there is no child tab
        val params = tabPair.second ?: tab
        val apiParams = params as? ProductListApiParamsInterface ?: return

        val tabId = tab.tabId
        val s4UserId = userId
        repository.loadDisposable?.dispose()
        repository.loadDisposable = null
        val append = integer != null
        val token = repository.tokenProvider.get()
        // The fetch runs on the io scheduler; its result, tagged with the tab id and the append
        // flag, goes to repository.resultRelay.
        val single = repository.api.fetchProductList(apiParams, integer, token, s4UserId)
            .subscribeOn(Schedulers.io()).mapToApiResult()
        val resultFactory = SetResultFactory(tabId, append)
        val mapped = single.map { resultFactory(it) }
        val dispatcher = DispatchAcceptReference(0, repository.resultRelay)
        val disposable = mapped.subscribe(SwitchConsumerA(8, dispatcher))
        repository.loadDisposable = disposable.addTo(repository.disposables)
    }

    /** Loads the tab again from its first page. */
    fun reload() = loadFirstPage()

    fun loadFirstPage() {
        // Without a stored customer hash, each first-page load makes a new random id, and later
        // pages reuse it through userId.
        userId = Preference.hashCustomerId ?: UUID.randomUUID().toString()
        loadProducts(null)
    }
}
