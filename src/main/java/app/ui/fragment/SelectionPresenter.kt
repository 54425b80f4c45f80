package app.ui.fragment

import androidx.lifecycle.ViewModel
import app.api2.OneStopRequestApi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface

/** Whether the order list is loading, and which orders are checked. */
data class SelectionState(val isLoading: Boolean, val checkedIds: Set<Long>)

/**
 * The order-select step: loads a shop's orders of a year and keeps which of them are checked
 * (at most [MAX_SELECTION]).
 */
class SelectionPresenter(private val api: OneStopRequestApi) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    var currentYear: String? = null
    var currentShopId: Long = 0L

    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /** The checked order ids. */
    val visibleSubject: BehaviorRelay<Set<Long>> = BehaviorRelay.createDefault(emptySet())
    /** The orders of the shop and year. */
    val buttonRelay: BehaviorRelay<List<OneStopOrderListItemInterface>> = BehaviorRelay.create()

    val loadingSubject: BehaviorRelay<SelectionState> = BehaviorRelay.create()
    val ticketSubject: BehaviorRelay<List<OrderListItem>> = BehaviorRelay.create()
    val checkedIdsSubject: BehaviorRelay<Set<Long>> get() = visibleSubject
    val errorSubject: PublishRelay<ApiException> = PublishRelay.create()
    /** The checked order ids, sent on by the select button. */
    val selectOrdersRelay: PublishRelay<Set<Long>> = PublishRelay.create()

    fun selectedOrderIds(): Set<Long> = visibleSubject.value ?: emptySet()

    /** The checked order ids, as the order rows set them. */
    val selectedOrderIdsRelay: BehaviorRelay<Set<Long>> get() = visibleSubject

    val orderActionCreator: SelectionPresenter get() = this

    fun fetchOrderList(shopId: Long, year: String) {
        api.getOrderList(year, shopId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = {
                    loadingRelay.accept(false)
                    // an order no longer listed (cancelled meanwhile) is no longer checked
                    visibleSubject.accept(selectedOrderIds().filterTo(mutableSetOf()) { id -> it.orderList.any { order -> order.orderId == id } })
                    buttonRelay.accept(it.orderList)
                },
                onError = {
                    loadingRelay.accept(false)
                    errorSubject.accept(it as? ApiException ?: ApiUnknownError(it.message ?: ""))
                }
            )
            .addTo(compositeDisposable)
    }

    /** Checks or unchecks an order; a new check beyond the limit is ignored. */
    fun toggle(orderId: Long) {
        val checked = visibleSubject.value ?: emptySet()
        when {
            orderId in checked -> visibleSubject.accept(checked - orderId)
            checked.size < MAX_SELECTION -> visibleSubject.accept(checked + orderId)
        }
    }

    /**
     * A heading, then each order with its check; an unchecked order is enabled while fewer than
     * [MAX_SELECTION] are checked. The type tells the row's place: 1 only, 2 first, 3 last, 4 middle.
     */
    fun toListItems(orders: List<OneStopOrderListItemInterface>, checkedIds: Set<Long>): List<OrderListItem> =
        listOf<OrderListItem>(OrderListItem.TextItem(R.string.oneStopFragmentTitle)) +
            orders.mapIndexed { index, order ->
                val checked = order.orderId in checkedIds
                OrderListItem.OrderItem(
                    order,
                    checked,
                    checked || checkedIds.size < MAX_SELECTION,
                    order.reachedToOnlineApplicationCountLimit(),
                    when {
                        orders.size == 1 -> 1
                        index == 0 -> 2
                        index == orders.size - 1 -> 3
                        else -> 4
                    }
                )
            }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    companion object {
        const val MAX_SELECTION = 10
    }
}
