/*
 * Holds the batch selection state in Rx relays that outlive the fragment's view. At creation it
 * turns the app store's order stream into the order item list and a matching selected id set. It
 * also splits the store's error stream into API errors for the screen and a general error-state
 * consumer. The fragment sets year and shopId, pushes selection changes into
 * selectedOrderIdsSubject and reads the combined relays, and onCleared ends every subscription and
 * clears the repository.
 */
package jp.telrelia.app.ui.onestop.shop.batchselect

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import itemmappers.OrderItemsMapper
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import orderselect.ErrorStateConsumer
import orderselect.OrderListMapper
import orderselect.OrderListState
import orderselect.SelectableOrder
import repository.OneStopRepository
import repository.OneStopRepositoryImpl
import rxextensions.filterApiException
import app.events.HomeViewModelContract as AppStore
import vc.f0_2

class OneStopOrderBatchSelectViewModel(
        dataRepository: OneStopRepositoryImpl,
        private val appStore: AppStore
) : ViewModel() {

    internal val dataRepository: OneStopRepository = dataRepository

    /**
     * The Behavior relays replay their latest value to a new subscriber, while the Publish relays
     * deliver only values sent after subscribing.
     */
    internal val orderListSource: BehaviorRelay<OrderListState> = BehaviorRelay.create()
    internal val selectionLimitSource: BehaviorRelay<List<SelectableOrder>> = BehaviorRelay.create()
    internal val selectionInput: PublishRelay<Set<Long>> = PublishRelay.create()

    internal val compositeDisposable = CompositeDisposable()

    val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    internal val selectedOrderIdsSubject: BehaviorRelay<Set<Long>> = BehaviorRelay.createDefault(emptySet<Long>())
    internal val errorSubject: PublishRelay<ApiException> = PublishRelay.create()

    internal val orderItemsSubject: BehaviorRelay<List<OneStopOrderListItemInterface>> = BehaviorRelay.create()


    /**
     * The non-null assertion holds because the relay is created with an empty default.
     */
    val selectedOrderIds: Set<Long>
        get() = selectedOrderIdsSubject.value!!

    init {
        val orderItems = u0_2.h(
                appStore
                        .observeOneStopOrders()
                        .v(1L)
        )
                .map(OrderItemsMapper(15))
                .u()
        compositeDisposable.add(
                orderItems.subscribe(orderItemsSubject)
        )
        // Every new order list is also mapped into the selection relay, so it yields a new
        // selected id set that replaces the current one.
        compositeDisposable.add(
                f0_2(orderItems)
                        .map(OrderListMapper(this))
                        .subscribe(selectedOrderIdsSubject)
        )
        val errors = appStore
                .observeErrors()
                .u()
        // API errors reach the fragment's ErrorHandler through errorSubject, while every error,
        // whether from the API or not, also goes to ErrorStateConsumer.
        compositeDisposable.add(
                errors
                        .filterApiException()
                        .subscribe(errorSubject)
        )
        compositeDisposable.add(
                errors.subscribeBy(
                        onNext = ErrorStateConsumer(this)
                )
        )
    }

    var year: String? = null
    var shopId: Long = 0

    /**
     * Disposes the subscriptions made in init and those the fragment added here, then clears the
     * repository.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        dataRepository.clear()
    }

    companion object {
        @JvmStatic
        fun createListItems(
                items: ArrayList<OneStopOrderListItemInterface>,
                selectedOrderIds: Set<Long>
        ): ArrayList<SelectableOrder> {
            return ArrayList(
                    items.mapIndexed { index, it ->
                        // position in the list: 1 only item, 2 first, 3 last, 4 middle
                        val type = when {
                            items.size == 1 -> 1
                            index == 0 -> 2
                            index == items.size - 1 -> 3
                            else -> 4
                        }
                        val selected = selectedOrderIds.contains(it.orderId)
                        // Once 10 ids are chosen, only the chosen rows stay selectable, so the
                        // user can still deselect them; with 9 chosen, every row is selectable.
                        val selectable = selected || selectedOrderIds.size < 10
                        SelectableOrder.Item(
                                it,
                                selected,
                                selectable,
                                it.reachedToOnlineApplicationCountLimit(),
                                type
                        )
                    }
            )
        }


    }
}
