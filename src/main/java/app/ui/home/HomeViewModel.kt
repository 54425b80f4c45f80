package app.ui.home

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.donation.DonationRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.jakewharton.rxrelay2.PublishRelay
import events.HomeEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType

class HomeViewModel(
    val repository: DonationRepository,
    private val appStore: HomeViewModelContract,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val multiListSubject: BehaviorRelay<HomeTab.MultiList> = BehaviorRelay.create()
    val childTabSubject = BehaviorRelay.create<HomeChildTab>()
    val childTabTitleState: State<String> =
        childTabSubject
            .map(HomeChildTab::name)
            .asState()
    val childTabIdState: State<String> =
        childTabSubject
            .map(HomeChildTab::childTabId)
            .asState()
    val childTabLabelState: State<String?> =
        childTabSubject
            .map { it.name }
            .asState()
    val layoutTypeSubject = BehaviorRelay.create<ProductListLayoutType>()
    /** The multi-list tab and the child tab last chosen on it. */
    val selectedTab: BehaviorRelay<Pair<HomeTab, HomeChildTab>> = BehaviorRelay.create()
    val eventDispatcher = EventDispatcher()

    /** Queues home events on [events]; one pending piece of work at a time. */
    class EventDispatcher {
        var pendingDisposable: Disposable? = null
        val events: PublishRelay<HomeEvent> = PublishRelay.create()
        val disposables = CompositeDisposable()
    }

    /** Sends the current multi-list tab again, so its child tab and layout are resolved anew. */
    fun reload() {
        multiListSubject.value?.let(multiListSubject::accept)
    }
    val layoutTypeState =
        layoutTypeSubject
            .map { it.name }
            .asState()

    /**
     * The header's bindings pass these as the views' "hidden" flags (BindingAdapters): the product
     * list and its layout button hide unless the child tab is a list, the web page's container
     * unless it is a web page.
     */
    val productListVisible: State<Boolean> = childTabSubject.map { it !is HomeChildTab.List }.asState()
    val contentVisible: State<Boolean> = childTabSubject.map { it !is HomeChildTab.WebView }.asState()
    val title: State<String> get() = childTabTitleState
    /** The layout button's tint. */
    val actionTint: State<Int> = Observable.just(ACTION_TINT).asState()

    companion object {
        const val ACTION_TINT = 0xFF666666.toInt()
    }

    /**
     * combineLatest waits until both the selection store and multiListSubject have emitted, so
     * nothing resolves before the first multi-list tab is set. When a resolver finds nothing, it
     * emits nothing and the relay keeps its last value. distinctUntilChanged stops a change to
     * another tab's entry from re-emitting the same result.
     */
    init {
        // Selected child tab of the current multi-list tab
        Observables.combineLatest(appStore.selectedChildTabIds as Observable<Map<Int, String>>, multiListSubject)
            .flatMap(ChildTabResolver()::invoke)
            .distinctUntilChanged()
            .subscribe(childTabSubject)
            .addTo(disposables)
        // Product list layout of the current multi-list tab
        Observables.combineLatest(appStore.productListLayoutTypes as Observable<Map<Int, ProductListLayoutType>>, multiListSubject)
            .flatMap(LayoutTypeResolver()::invoke)
            .distinctUntilChanged()
            .subscribe(layoutTypeSubject)
            .addTo(disposables)
    }

    /**
     * Disposing here stops both chains from feeding the relays after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        eventDispatcher.disposables.dispose()
    }
}
