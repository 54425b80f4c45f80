/*
 * Holds the shop-list flag, the order-list response and the loading state for one shop and year,
 * and starts the requests behind them. The init block wires app-store streams into these fields.
 * Order-list errors are relayed to the fragment, successes are paired with the reload flag and
 * passed through predicates to status and reload handlers, stored order lists feed
 * orderListResult, and the shop list feeds shopListResult. loadOrderList fetches the shop list
 * first when no flag is known yet, and otherwise fetches the order list directly. onCleared
 * disposes the subscriptions and clears the repositories.
 */
package jp.telrelia.app.ui.onestop.shop.orderlist

import androidx.camera.core.k0
import androidx.fragment.app.u0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2

import com.google.android.gms.internal.vision.z_2

import common.Zones

import converters.OrderListRowsConverter

import disposables.CompositeDisposable

import extensions.errors
import extensions.successes
import extensions.toLiveData

import functions.Functions

import handlers.OrderStatusHandler

import javax.inject.Inject

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

import app.rx.mapping.StatusMapper

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import orderlist.OrderListErrorHandler
import orderlist.OrderListSuccessHandler
import orderlist.ReloadHandler
import orderlist.ShopListResultHandler

import predicates.ResponsePredicate

import reactive.ReactiveStream

import refresh.ShopListErrorHandler

import relay.BehaviorRelay
import relay.PublishRelay

import relays.CombinedResultPredicate
import relays.ReloadPredicate

import repository.OneStopRepository
import repository.OneStopRepositoryImpl
import repository.OrderListRepository
import repository.OrderListRepositoryImpl
import repository.ShopListFlagMapper
import repository.ShopListRepository
import repository.ShopListRepositoryImpl

import app.events.HomeViewModelContract as AppStore

import streams.FilteredStream
import streams.MappedStream
import streams.NextValueStream
import streams.TransformedStream

import subscribers.subscribeOnNext

import timeformat.DateTimeFormatter

import c4.ListUtils

class OneStopShopOrderListViewModel @Inject constructor(
    shopListRepository: ShopListRepositoryImpl,
    orderListRepository: OrderListRepositoryImpl,
    oneStopRepository: OneStopRepositoryImpl,
    private val appStore: AppStore
) : ViewModel() {
    /**
     * Set by the fragment in onCreate. loadOrderList makes no request while a value it needs is
     * still null.
     */
    var shopId: Long? = null
    var year: String? = null

    val shopListRepository: ShopListRepository = shopListRepository
    val orderListRepository: OrderListRepository = orderListRepository
    val oneStopRepository: OneStopRepository = oneStopRepository
    val compositeDisposable = CompositeDisposable()

    /**
     * The distinctUntilChanged views notify observers only when the value changes, so setting
     * false twice in a row is not seen by the bound layout.
     */
    val isLoadingLiveData = MutableLiveData(false)
    val isLoading = Transformations.distinctUntilChanged(isLoadingLiveData)
    val isRefreshingLiveData = MutableLiveData(false)
    val isRefreshing = Transformations.distinctUntilChanged(isRefreshingLiveData)

    /**
     * Publish relays that the fragment merges into a single error stream.
     */
    val orderListError = PublishRelay.create<ApiException>()
    val shopListError = PublishRelay.create<ApiException>()
    val timestampError = PublishRelay.create<ApiException>()

    /**
     * shopListResult starts empty while orderListResult starts at None. loadOrderList branches on
     * the former.
     */
    val shopListResult = BehaviorRelay.create<Optional<Boolean>>()
    val orderListResult = BehaviorRelay.createDefault<Optional<OneStopOrderListResponseInterface>>(None)
    val orderListResultObservable = MappedStream(orderListResult)
    /**
     * The rows the layout binds to, built by OrderListRowsConverter and exposed as LiveData.
     */
    val orderListResultFlow =
        TransformedStream(u0_2.h(orderListResultObservable), OrderListRowsConverter(21)).toLiveData()

    val storeSync = t_2(ListUtils.wrap(this.orderListRepository), appStore)

    /**
     * Defaults to false so the combineLatest below can emit as soon as the first successful
     * response arrives.
     */
    val reloadRelay = BehaviorRelay.createDefault(false)

    init {
        val reload = MappedStream(reloadRelay)
        // Shared so the several subscriptions below use one upstream subscription.
        val orderListResponses = appStore.orderListResponse().share()
        // Each error goes both into orderListError, for the fragment to show, and to
        // OrderListErrorHandler.
        compositeDisposable.add(
            orderListResponses.errors()
                .subscribe(orderListError, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        compositeDisposable.add(orderListResponses.errors().subscribeOnNext(OrderListErrorHandler(this)))

        // Pairs each success with the latest reload flag. It re-emits when either side changes, so
        // the fragment resetting reloadRelay runs the filters again with the last success.
        val combined = ReactiveStream.combineLatest(orderListResponses.successes(), reload, k0()).share()
        // Combined values must pass two predicates in turn before StatusMapper and
        // OrderStatusHandler. ReloadPredicate filters the same combined stream separately.
        val filtered = FilteredStream(FilteredStream(combined, ResponsePredicate(2)), CombinedResultPredicate(4))
        compositeDisposable.add(
            TransformedStream(filtered, StatusMapper(13))
                .subscribe(OrderStatusHandler(3, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        compositeDisposable.add(FilteredStream(combined, ReloadPredicate(2)).subscribeOnNext(ReloadHandler(this)))
        compositeDisposable.add(orderListResponses.successes().subscribeOnNext(OrderListSuccessHandler(this)))
        // The first emission is dropped, so orderListResult keeps its None default until a later
        // stored list arrives.
        compositeDisposable.add(
            appStore.storedOrderList().skip(1L)
                .subscribe(orderListResult, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        compositeDisposable.add(
            appStore.shopListResponse().errors()
                .subscribe(ShopListErrorHandler(7, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        // The shop list is mapped to the flag that loadOrderList and the fragment's click handler
        // read.
        compositeDisposable.add(
            TransformedStream(appStore.shopList(), ShopListFlagMapper(15))
                .subscribe(shopListResult, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    /**
     * Subscriptions are disposed before the repositories are cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        shopListRepository.clear()
        orderListRepository.clear()
        oneStopRepository.clear()
        storeSync.subscribe()
    }

    fun clearLoadingState() {
        isLoadingLiveData.k(false)
        isRefreshingLiveData.k(false)
    }

    fun loadOrderList(refreshing: MutableLiveData<Boolean>) {
        // Example: on the first load after creation shopListResult is empty, so the shop list is
        // fetched and its handler takes over. Later calls go straight to the order list.
        if (z_2.h(shopListResult) == null) {
            // The shop list is fetched first; the order list follows once it arrives
            val currentYear = year ?: return
            // The subscription is made before getShopList runs, so a response that arrives right
            // after the request is not missed. It takes only the next response.
            compositeDisposable.add(
                NextValueStream(appStore.shopListResponse()).successes()
                    .subscribe(ShopListResultHandler(this, refreshing), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
            refreshing.k(true)
            shopListRepository.getShopList(currentYear)
        } else {
            val currentYear = year ?: return
            val currentShopId = shopId ?: return
            refreshing.k(true)
            orderListRepository.getOrderList(currentShopId, currentYear)
        }
    }

    companion object {
        val TIMESTAMP_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyyMMdd HHmmssSSS").withZone(Zones.DEFAULT)
    }
}
