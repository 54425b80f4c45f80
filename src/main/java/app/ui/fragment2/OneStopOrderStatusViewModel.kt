package app.ui.fragment2

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.onestop.list.OneStopOrderListItem
import app.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import onestopusecase.OneStopStatusUseCase

/**
 * The order status screen: the order being edited (its year and item), the status it has and the
 * rows offered for it. A tapped row updates the status on the server through [actions]; the
 * result comes back through the app store and moves [applicationStatusRelay] or [errors].
 */
class OneStopOrderStatusViewModel(
    val actions: OneStopStatusUseCase,
    val appStore: HomeViewModelContract
) : ViewModel() {
    private val disposables = CompositeDisposable()

    lateinit var year: String
    lateinit var oneStopOrderList: OneStopOrderListResponseInterface
    lateinit var orderListItem: OneStopOrderListItemInterface
    /** Set when the shop has reached its limit of completed applications. */
    var applyingCompletedShopLimit = false

    val applicationStatusRelay: BehaviorRelay<OneStopApplicationStatus> = BehaviorRelay.create()
    val errors = PublishRelay.create<ApiException>()
    val isLoading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val loading: BehaviorRelay<Boolean> get() = isLoading

    /** The year the order belongs to, once the screen has set it. */
    val orderKey: String? get() = if (::year.isInitialized) year else null
    val orderItem: OneStopOrderListItemInterface? get() = if (::orderListItem.isInitialized) orderListItem else null

    init {
        @Suppress("UNCHECKED_CAST")
        (appStore.applicationStatusResult() as Observable<Result<Pair<Long, OneStopApplicationStatus>, ApiException>>)
            .subscribe { result ->
                isLoading.accept(false)
                when (result) {
                    is Result.Success -> if (result.value.first == orderItem?.orderId) applicationStatusRelay.accept(result.value.second)
                    is Result.Failure -> errors.accept(result.error)
                }
            }
            .addTo(disposables)
    }

    /**
     * The rows for the current status: the order itself as the header, then the statuses a user may set (not applied, applying, applied
     * on paper), plus the current one when only the server sets it. The current row is checked; the
     * paper row is disabled once the shop's completed-application limit is reached, unless it is
     * the current status.
     */
    fun statusItems(current: OneStopApplicationStatus): Observable<List<OneStopOrderListItem>> {
        val settable = listOf(
            OneStopApplicationStatus.NO_APPLICATION,
            OneStopApplicationStatus.NONE,
            OneStopApplicationStatus.DOCUMENT_COMPLETED
        )
        val statuses = if (current in settable) settable else settable + current
        val items = statuses.mapIndexed { index, status ->
            OneStopOrderListItem.ApplicationStatus(
                applicationStatus = status,
                isEnabled = !(applyingCompletedShopLimit && status == OneStopApplicationStatus.DOCUMENT_COMPLETED && status != current),
                isChecked = status == current,
                isFirstItem = index == 0,
                isLastItem = index == statuses.lastIndex
            )
        }
        // the header offers the order's online application (OrderItem checks today's term and the status) while its
        // municipality takes online applications, as the municipality's row offers it
        val today = org.threeten.bp.LocalDate.now(app.mapper.TokyoZone.zone)
        val shop = oneStopOrderList.shop
        val online = shop.onestopOnlineContractFlg == jp.telrelia.app.model.onestop.OneStopOnlineContract.CONTRACTED &&
            shop.isOnlineContractStarted(today) && shop.canOnestopOnlineApply
        val header = OneStopOrderListItem.OrderItem(orderListItem, current, online, false, today, year.toInt())
        return Observable.just(listOf<OneStopOrderListItem>(header) + items)
    }

    override fun onCleared() {
        disposables.dispose()
        actions.clear()
    }
}
