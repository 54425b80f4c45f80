/*
 * Holds one shop's order list for one year, fed by an app store that init subscribes to. Store
 * states reach orderListEvents, store results clear the loading flags, and errors go to separate
 * relays. refreshOrders loads the shop list by year until a salary-warning value exists, then
 * calls itself to load the shop's orders. onCleared disposes all subscriptions, then clears the
 * loaders.
 */
package app.onestop.orderlist

import actions.OneStopStore
import actions.OrderListLoader
import actions.ShopListLoader
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import app.events.HomeViewModelContract
import app.flux3.AppTokenObserver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import app.mapper.RxUtils
import app.mapper.TokyoZone
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.mapper.wrapAsSource as toSource
import app.rx.notNullValues
import app.result.Result
import com.gojuno.koptional.toOptional

/**
 * orderRepository is the ShopListLoader, used for the shop list and the salary warning, and
 * shopRepository is the OrderListLoader, used for the shop's orders.
 */
class OrderListViewModel(
    private val orderRepository: ShopListLoader,
    private val shopRepository: OrderListLoader,
    val analyticsRepository: OneStopStore,
    private val appStore: HomeViewModelContract
) : ViewModel() {
    companion object {
        val dateFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyyMMdd HHmmssSSS").withZone(TokyoZone.zone)
    }

    /**
     * Set by the fragment, though init may replace year with the last order's deposit year;
     * refreshOrders does nothing while a value it needs is null.
     */
    var year: String? = null
    var shopId: Long? = null

    val disposables = CompositeDisposable()

    /**
     * Two flags let a pull-to-refresh load and any other load be bound apart; refreshOrders sets
     * the one it is given and resetFlags clears both.
     */
    val loading = MutableLiveData(false)
    val loadingState = loading.distinctUntilChanged()
    val refreshing = MutableLiveData(false)
    val refreshingState = refreshing.distinctUntilChanged()

    /**
     * PublishRelays keep no value, so an error reaches only the subscribers present when it is
     * raised.
     */
    val shopListErrors = PublishRelay.create<ApiException>()
    val orderListErrors = PublishRelay.create<ApiException>()
    val refreshErrors = PublishRelay.create<ApiException>()

    /**
     * Empty until the store's first salary-warning state, which refreshOrders checks to choose its
     * path; a null state arrives as None.
     */
    val salaryWarningEvents = BehaviorRelay.create<Optional<Boolean>>()
    private val salaryWarningFlag = BehaviorRelay.createDefault(false)

    /**
     * Starts as None, so a new subscriber such as the fragment first receives an empty Optional.
     */
    val orderListEvents = BehaviorRelay.createDefault<Optional<OneStopOrderListResponseInterface>>(None)
    val orderListResults: Observable<Optional<OneStopOrderListResponseInterface>> = orderListEvents.hide()
    val orderListSource = orderListResults.notNullValues<OneStopOrderListResponseInterface>().map { it.orderList.isEmpty() }.toSource()

    private val appTokenObserver = AppTokenObserver(listOf(shopRepository), appStore)

    init {
        val salary = salaryWarningFlag.hide()
        (appStore.orderListResult() as Observable<Result<OneStopOrderListResponseInterface, ApiException>>).share().run {
            errorsOf().subscribe(shopListErrors).addTo(disposables)
            errorsOf().subscribeBy {
                resetFlags()
            }.addTo(disposables)

            val startup = successValuesOf()

            Observable.combineLatest(
                startup,
                salary,
                CombinerAdapter(OrderListCombiner())
            ).share().run {
                // While the flag is false and the response has orders, year becomes the last
                // order's deposit year; for example, a last deposit in 2023 sets "2023", and an
                // empty list leaves year as it was.
                filter { (_, isDone) -> !isDone }
                    .filter { (response, _) -> response.orderList.isNotEmpty() }
                    .map { (response, _) -> response.orderList.last().depositDate.year.toString() }
                    .subscribe {
                        this@OrderListViewModel.year = it
                    }.addTo(disposables)
                filter { (_, isDone) -> isDone }
                    .subscribeBy {
                        salaryWarningFlag.accept(false)
                    }.addTo(disposables)
            }

            successValuesOf().subscribeBy {
                resetFlags()
            }.addTo(disposables)
        }

        // skip(1) drops the first state the store emits, so only later states replace the None
        // default.
        appStore.orderListState().skip(1).subscribe(orderListEvents).addTo(disposables)

        (appStore.startupResult() as Observable<Result<Any, ApiException>>).errorsOf().subscribe {
            refreshErrors.accept(it)
            resetFlags()
        }.addTo(disposables)

        appStore.salaryWarningState().map { (it as Boolean?).toOptional() }.subscribe(salaryWarningEvents).addTo(disposables)
    }

    /** The shop's order list, as the order rows read it. */
    val oneStopOrderList: BehaviorRelay<Optional<OneStopOrderListResponseInterface>> get() = orderListEvents

    /** Whether five municipalities already have completed applications (the shop list's flag, through the store). */
    val applyingCompletedShopLimit: BehaviorRelay<Optional<Boolean>> get() = salaryWarningEvents

    /** Whether the shop has no orders (the order list binding's name for [orderListSource]). */
    val booleanState get() = orderListSource

    override fun onCleared() {
        disposables.dispose()
        orderRepository.clear()
        shopRepository.clear()
        analyticsRepository.clear()
        appTokenObserver.release()
    }

    /**
     * postValue may be called off the main thread but lands later; if several posts come before
     * the main thread runs, only the last one is delivered.
     */
    fun resetFlags() {
        loading.postValue(false)
        refreshing.postValue(false)
    }

    /**
     * The flag argument is loading or refreshing, and it is passed on unchanged through the call
     * made once the salary warning arrives.
     */
    fun refreshOrders(refreshing: MutableLiveData<Boolean>) {
        // Without a salary-warning value yet, load by year; otherwise load this shop's orders for the year.
        if (RxUtils.currentValue(salaryWarningEvents) == null) {
            val year = this.year ?: return

            (appStore.startupResult() as Observable<Result<Any, ApiException>>).take(1).successValuesOf().subscribe { startup ->
                orderRepository.observeSalaryWarning(io.reactivex.Single.just((startup as jp.telrelia.app.model.onestop.OneStopShopListResponseInterface).isApplyingCompletedShopLimit))
            }.addTo(disposables)
            // Once the shop limit is in the store, this refresh goes on to the shop's orders.
            salaryWarningEvents.take(1).subscribe { refreshOrders(refreshing) }.addTo(disposables)
            // The flag is set before the load starts; resetFlags clears it when an order-list
            // result or a startup error arrives.
            refreshing.postValue(true)
            orderRepository.loadShopList(year)
        } else {
            val year = this.year ?: return
            val shopId = this.shopId ?: return

            refreshing.postValue(true)
            shopRepository.loadOrderList(shopId, year)
        }
    }

}
