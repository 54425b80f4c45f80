/*
 * Drives the favourites screen through relays fed by the app store. Each page the store publishes
 * advances the page counter, clears the loading flags and is passed on through pageItemRelay. A
 * refresh starts again from page one, while loadMore fetches currentPage and dispatches the
 * outcome back to the store, whose next page state closes the cycle. Failures reach exceptionRelay
 * directly and through the favourites' error handler, and the three error relays are merged so the
 * first unhandled error is emitted. Every subscription made in init is disposed in onCleared.
 */
package jp.telrelia.app.ui.favorite

import app.api.ActionResult
import app.api.ApiErrorMapper
import app.api.FavoriteActionCreator
import app.analytics2.FirebaseAnalyticsDispatcher
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.util.Event
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.favorite.FavoriteSortMode
import java.lang.ref.WeakReference
import app.favorites.FavoriteListListener
import io.reactivex.android.schedulers.AndroidSchedulers
import app.events.HomeViewModelContract
import app.rx.mapping.ResultHandler

class FavoriteListViewModel
    (private val appStore: HomeViewModelContract,
     val favoriteRepository: FavoriteActionCreator)
    : ViewModel(), FavoriteListAdapter.FavoriteListItemListener {

    // The view is held weakly, so this view model does not keep the screen alive. Once the view is
    // gone, item callbacks are dropped.
    var view: WeakReference<FavoriteListListener>? = null

    // Guards loadMore against a second request while one runs. Refresh and loadMore set it; an
    // arriving page, a login change, or fetchPage finding no page left clears it. isRequesting
    // reads and writes this same flag.
    var loading = false
    var initialLoaded = false
    // Set when the first page state arrives, and read by fetchPage, so loadMore must not run
    // before then or reading it throws.
    lateinit var rawFavoritePageItem: FavoritePageItem
    // The next page to fetch. A refresh sets it to 1, and the arriving page raises it to 2.
    // loadMore then fetches page 2, and that page's arrival raises it to 3.
    var currentPage = 0
    // The page size passed to getFavorites, taken from the store; it stays 0 until the store
    // emits.
    private var pageLimit = 0
    var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher? = null

    val pageItemRelay: BehaviorRelay<FavoritePageItem> = BehaviorRelay.create()
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val pageErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val refreshRelay: PublishRelay<Boolean> = PublishRelay.create()
    val canLoadMore: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    val sortRelay: PublishRelay<FavoriteSortMode> = PublishRelay.create()
    // hide() keeps receivers from casting this back to the store's relay and pushing into it.
    val removeResultRelay: Observable<Any> = appStore.favoriteResult().hide()

    val retryErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val sortErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val refreshingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val exceptionRelay: BehaviorRelay<ApiException> = BehaviorRelay.create()
    var sortMode: FavoriteSortMode = FavoriteSortMode.NEW
    private val clearedDisposables = CompositeDisposable()

    /** The request flags and relays the favorites error handler (rx.mapping.ResultHandler) routes by. */
    var isRequesting: Boolean
        get() = loading
        set(value) { loading = value }
    val refreshingVisible: BehaviorRelay<Boolean> get() = refreshingRelay
    val progressVisible: BehaviorRelay<Boolean> get() = loadingRelay
    var isRefreshing = false
    var isLoadingNextPage = false
    val refreshErrorRelay: BehaviorRelay<Event<ApiException>> get() = retryErrorRelay
    val nextPageErrorRelay: BehaviorRelay<Event<ApiException>> get() = pageErrorRelay
    val errorRelay: BehaviorRelay<Event<ApiException>> get() = sortErrorRelay

    init {

        val disposable = CompositeDisposable()
        // The inner set is disposed together with clearedDisposables in onCleared, which ends
        // every subscription made here.
        clearedDisposables.add(disposable)
        (appStore.favoritePageState() as BehaviorRelay<Any>).ofType(FavoritePageItem::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { pageItem ->
                rawFavoritePageItem = pageItem
                // Each page state, whether a refreshed first page or a later one, advances the
                // page counter by one.
                currentPage++
                initialLoaded = true
                loading = false
                isLoadingNextPage = false
                refreshingRelay.accept(false)
                // the screen's progress (its pull-to-refresh spinner) reads loadingRelay
                loadingRelay.accept(false)
                // The page is published after the flags, so observers see loading already cleared.
                pageItemRelay.accept(pageItem)
            }.addTo(disposable)

        // A login change resets paging to page one and drops the loading guard without fetching
        // anything.
        appStore.loginState()
            .subscribe {
                currentPage = 1
                loading = false
            }.addTo(disposable)

        // The limit arrives untyped and is cast to Int, so any other type throws
        // ClassCastException in this subscriber.
        appStore.favoritePageLimit()
            .subscribe { limit ->
                pageLimit = limit as Int
            }.addTo(disposable)

        // Every failed favourite action is also sent unchanged to exceptionRelay, in addition to
        // going to the error handler below.
        appStore.favoriteResult()
            .ofType(app.result.Result.Failure::class.java)
            .map { (it as app.result.Result.Failure<*>).error as ApiException }
            .subscribe(exceptionRelay)
            .addTo(disposable)

        // a failed request goes to the favourites' error handler, which routes it by the request in flight
        appStore.favoriteResult()
            .ofType(app.result.Result.Failure::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(7, this)((it as app.result.Result.Failure<*>).error) }
            .addTo(disposable)

        // a pull on the list loads it again from its first page, in the order shown
        refreshRelay
            .subscribe {
                loading = true
                // Pending error events are consumed first, as loadMore also does.
                cancelPendingRequests()
                currentPage = 1
                // The first page is loaded through the action creator by sort order rather than
                // through fetchPage, so maxPage is not checked here.
                favoriteRepository.loadSortedFavorites(sortMode)
            }.addTo(disposable)

        appStore.favoriteSortMode()
            .subscribe { mode ->
                sortMode = mode as FavoriteSortMode
            }.addTo(disposable)

        // combineLatest emits only once all three error relays hold an event. After that, each new
        // event emits the triple again, and a triple equal to the previous one is skipped.
        Observables.combineLatest(
            pageErrorRelay, sortErrorRelay, retryErrorRelay
        )
            .distinctUntilChanged { old, new -> old == new }
            .flatMap {
                // The order sets priority: an unhandled page error wins over a sort error, which
                // wins over a retry error. When all three are handled, nothing is emitted.
                when {
                    !it.first.hasBeenHandled -> Observable.just(it.first.peekContent())
                    !it.second.hasBeenHandled -> Observable.just(it.second.peekContent())
                    !it.third.hasBeenHandled -> Observable.just(it.third.peekContent())
                    else -> Observable.empty<ApiException>()
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(exceptionRelay).addTo(disposable)

    }

    /*
     * アダプターのコールバック
     */
    override fun loadMore() {
        // Repeat calls, such as from the paging row being bound again, are ignored while a request
        // is running.
        if (!loading) {
            loading = true
            isLoadingNextPage = true
            cancelPendingRequests()
            fetchPage()
        }
    }

    override fun onItemClicked(id: Long) {
        view?.get()?.onFavoriteAdded(id)
    }

    override fun onItemDeleted(id: Long) {
        view?.get()?.onItemClick(id)
    }

    override fun onCleared() {
        clearedDisposables.dispose()
        super.onCleared()
    }

    fun cancelPendingRequests() {
        // Calls getContentIfNotHandled on each relay's latest event and ignores the result. A
        // relay with no event yet is skipped.
        retryErrorRelay.value?.getContentIfNotHandled()
        pageErrorRelay.value?.getContentIfNotHandled()
        sortErrorRelay.value?.getContentIfNotHandled()
    }

    fun fetchPage() {
        // Fetches only while pages remain. With maxPage 3, a currentPage of 3 fetches page 3,
        // while a currentPage of 4 sends no request and only clears the loading state.
        if (rawFavoritePageItem.maxPage >= currentPage) {
            refreshingRelay.accept(true)
            // The request runs on the io scheduler. A success is wrapped as FavoriteAddResult and
            // an error is turned into a result by ApiErrorMapper; either is dispatched to the
            // store, which feeds page state or a failure back into init's subscriptions. The
            // subscription belongs to favoriteRepository.disposables, so this view model's
            // onCleared does not end it.
            favoriteRepository.repository
                .getFavorites(currentPage, sortMode, pageLimit)
                .subscribeOn(Schedulers.io())
                .map<ActionResult> { ActionResult.FavoriteAddResult(it) }
                .onErrorReturn(ApiErrorMapper())
                .subscribe { favoriteRepository.dispatcher.dispatch(it) }
                .addTo(favoriteRepository.disposables)

        } else {
            // With nothing left to load, the guard and the progress flag are cleared so the list
            // stops waiting.
            loading = false
            loadingRelay.accept(false)
        }
    }
}
