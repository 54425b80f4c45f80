package jp.telrelia.app.ui.favorite

import app.api.FavoriteActionCreator
import app.analytics2.FirebaseAnalyticsDispatcher
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.gojuno.koptional.Optional as Event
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
import rxutil.errors
import rxutil.pluckState
import rxutil.reset
import scheduling.wrap
import app.events.HomeViewModelContract

/**
 * Turns store state into relays for the favorite list and answers adapter callbacks by asking for
 * the next page.
 */
class FavoriteListViewModel
    (private val appStore: HomeViewModelContract,
     val favoriteRepository: FavoriteActionCreator)
    : ViewModel(), FavoriteListAdapter.FavoriteListItemListener {

    var view: WeakReference<FavoriteListListener>? = null

    var loading = false
    private var initialLoaded = false
    lateinit var rawFavoritePageItem: FavoritePageItem
    var currentPage = 0
    private var pageLimit = 0
    private var pager: FirebaseAnalyticsDispatcher? = null

    val pageItemRelay: BehaviorRelay<FavoritePageItem> = BehaviorRelay.create()
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val pageErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val refreshRelay: PublishRelay<Boolean> = PublishRelay.create()
    var canLoadMore = true

    val retryErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val sortErrorRelay: BehaviorRelay<Event<ApiException>> = BehaviorRelay.create()
    val refreshingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val exceptionRelay: BehaviorRelay<ApiException> = BehaviorRelay.create()
    var sortMode: FavoriteSortMode = FavoriteSortMode.NEW

    init {

        val disposable = CompositeDisposable()
        appStore.favoritePageState().pluckState().wrap()
            .subscribe { pageItem ->
                rawFavoritePageItem = pageItem
                // Each page that arrives moves currentPage on. After a login sets it to 1, the
                // first page received makes the next request ask for page 2.
                currentPage++
                initialLoaded = true
                loading = false
                refreshingRelay.accept(false)
                pageItemRelay.accept(pageItem)
            }.addTo(disposable)

        appStore.loginState()
            .subscribe {
                // A login state change restarts paging at page 1 and lets loadMore run again.
                currentPage = 1
                loading = false
            }.addTo(disposable)

        appStore.favoritePageLimit()
            .subscribe { limit ->
                pageLimit = limit
            }.addTo(disposable)

        appStore.favoriteResult()
            .map { it.error }
            .errors()
            .subscribe(exceptionRelay)
            .addTo(disposable)

        appStore.favoriteSortMode()
            .subscribe { mode ->
                sortMode = mode
            }.addTo(disposable)

        // combineLatest emits only once all three error relays hold a value. The first unhandled
        // event wins, in the order page, sort, retry. A set of three handled events emits nothing.
        Observables.combineLatest(
            pageErrorRelay, sortErrorRelay, retryErrorRelay
        )
            .distinctUntilChanged { old, new -> old == new }
            .flatMap {
                when {
                    !it.first.hasBeenHandled -> Observable.just(it.first.peekContent())
                    !it.second.hasBeenHandled -> Observable.just(it.second.peekContent())
                    !it.third.hasBeenHandled -> Observable.just(it.third.peekContent())
                    else -> Observable.empty<ApiException>()
                }
            }.wrap()
            .subscribe(exceptionRelay).addTo(disposable)

    }

    /*
     * アダプターのコールバック
     */
    override fun loadMore() {
        // The loading flag blocks repeated calls until a page arrives, fetchPage finds no page
        // left, or the login state changes.
        if (!loading) {
            loading = true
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

    fun cancelPendingRequests() {
        retryErrorRelay.reset()
        pageErrorRelay.reset()
        sortErrorRelay.reset()
    }

    fun fetchPage() {
        // rawFavoritePageItem is lateinit, so this throws if no page has arrived yet. maxPage is
        // inclusive: with maxPage 3, pages 1 to 3 are requested.
        if (rawFavoritePageItem.maxPage >= currentPage) {
            refreshingRelay.accept(true)
            favoriteRepository.repository
                .getFavoritePage(currentPage, sortMode, pageLimit)
                .subscribeOn(Schedulers.io())
                .map { Result.success(it) }
                .onErrorReturn { Result.failure(it) }
                .subscribe { favoriteRepository.dispatcher.dispatch(it) }
                .addTo(favoriteRepository.disposables)

        } else {
            // Past the last page, loading is cleared here because no page will arrive to clear it.
            loading = false
            loadingRelay.accept(true)
        }
    }
}
