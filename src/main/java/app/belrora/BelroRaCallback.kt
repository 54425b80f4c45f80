package app.belrora

import app.calendar.listeners.AnnualCalendarViewModel
import app.calendar.listeners.ProductDetailViewModel
import app.checklist.CheckListViewModel
import app.dialog.DialogUtils.ErrorDialogHelper
import app.events.ListEvent
import app.events.StatusEvent
import app.logging.DebugLog
import app.mapper.BooleanState
import app.mapper.currentValue
import app.news.NewsListViewModel
import app.onestop.cardscan.ReadyCallback
import app.onestop.cardscan.CardScanFragmentHolder
import app.onestop.error.OneStopErrorType.ErrorGroupNone
import app.onestop.orderlist.OneStopOrderListFragment
import app.onestop.status.OneStopErrorFragment
import app.registration2.TransactionViewModel
import app.callbacks6.SearchFragment
import app.searchmap.SearchMapFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.notification.NewsItemInterface
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.registration.RegistrationTransactionToken
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity
import org.threeten.bp.YearMonth

/**
 * Shared callback whose behaviour is selected by [caseId]; [receiver] is the object the selected case acts on.
 */
class BelroRaCallback(caseId: Int, receiver: Any) : Function1<Any?, Any?> {
    val caseId: Int = caseId
    val receiver: Any = receiver

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?): Any? {
        when (caseId) {
            // Replaces the adapter's whole item list with the emitted form items.
            0 -> (receiver as BelroRaFragment).adapter.items = obj as List<FormItemInterface<*>>
            1 -> {
                val fragment = receiver as SearchFragment
                if (fragment.topLevel) {
                    fragment.binding.searchBar.topBar.hide()
                }
            }
            2 -> {
                // A null error throws at the `!!` below rather than showing an empty dialog.
                val error = obj as ApiException?
                ErrorDialogHelper.show(error!!, (receiver as SearchMapFragment).childFragmentManager)
            }
            // Keys are scanned twice: the latest month becomes currentMonth and the earliest
            // becomes selectedMonth. With no keys, both fall back to YearMonth.now().
            3 -> {
                val map = obj as Map<YearMonth, MonthlyCalendarItem>
                var max: YearMonth? = null
                val iterator = map.keys.iterator()
                if (iterator.hasNext()) {
                    var latest: YearMonth = iterator.next()
                    while (iterator.hasNext()) {
                        val next: YearMonth = iterator.next()
                        if (latest.compareTo(next) < 0) {
                            latest = next
                        }
                    }
                    max = latest
                }
                if (max == null) {
                    max = YearMonth.now()
                }
                val annualCalendarViewModel: AnnualCalendarViewModel = receiver as AnnualCalendarViewModel
                annualCalendarViewModel.currentMonth = max
                val iterator2 = map.keys.iterator()
                var min: YearMonth? = null
                if (iterator2.hasNext()) {
                    var earliest: YearMonth = iterator2.next()
                    while (iterator2.hasNext()) {
                        val next2: YearMonth = iterator2.next()
                        if (earliest.compareTo(next2) > 0) {
                            earliest = next2
                        }
                    }
                    min = earliest
                }
                if (min == null) {
                    min = YearMonth.now()
                }
                annualCalendarViewModel.selectedMonth = min
                val currentMonth = annualCalendarViewModel.currentMonth
                DebugLog.d("range: $min - $currentMonth")
                // Stores the next page to load for each month, or -1 once no page is left. For
                // example, currentPage 2 with maxPage 3 stores 3, and currentPage 3 with maxPage 3
                // stores -1.
                for ((yearMonth, monthlyCalendarItem) in map) {
                    annualCalendarViewModel.calendarCache.put(yearMonth, (if (monthlyCalendarItem.currentPage >= monthlyCalendarItem.maxPage) -1 else monthlyCalendarItem.currentPage + 1) as Int)
                }
                // Each flag is cleared only when it is set, so subscribers get no repeated false
                // values.
                if (annualCalendarViewModel.isLoading()) {
                    annualCalendarViewModel.isLoadingSubject.accept(false)
                }
                if (annualCalendarViewModel.isRefreshing()) {
                    annualCalendarViewModel.isRefreshingSubject.accept(false)
                }
                // Clears only the refreshing half of the pair and keeps its first value.
                if (annualCalendarViewModel.annualRefreshState.second as Boolean) {
                    annualCalendarViewModel.annualRefreshSignal.accept(Pair(annualCalendarViewModel.annualRefreshState.first, false))
                }
                // Emitted last, so subscribers see the month range and page cache already updated.
                annualCalendarViewModel.monthlyCalendars.accept(map)
            }
            4 -> {
                val exc: ApiException = obj as ApiException
                (receiver as ProductDetailViewModel).errorSubject.accept(exc)
                (receiver as ProductDetailViewModel).loadingState.accept(false)
            }
            5 -> (receiver as BooleanState).set(obj)
            6 -> {
                val state: Boolean = obj as Boolean
                // The empty view is only switched when state is false; setEmpty always takes the
                // raw state.
                if (!state) {
                    if ((receiver as NotificationListActivity).newsItems.isEmpty()) {
                        (receiver as NotificationListActivity).binding.emptyView.setVisibility(0)
                    } else {
                        (receiver as NotificationListActivity).binding.emptyView.setVisibility(8)
                    }
                }
                (receiver as NotificationListActivity).binding.setEmpty(state)
            }
            7 -> {
                val binding = (receiver as OneStopOrderListFragment).binding
                // The binding is null while no view exists. In that case only the loading flag is
                // set.
                if (binding != null) {
                    // Marks every binding dirty and rebinds at once instead of waiting for the
                    // next frame.
                    binding.invalidateAll()
                    binding.executePendingBindings()
                }
                (receiver as OneStopOrderListFragment).getScanViewModel().setLoading(true)
            }
            8 -> (receiver as CheckListViewModel).accepted.accept(false)
            // Appends the new page to the items already shown. For example, 20 shown and 10
            // fetched gives 30, and with no current page the list starts empty. This is the only
            // case whose result is not Unit.
            9 -> {
                val pair = obj as Pair<*, *>
                val newsPageItem: NewsPageItem? = (receiver as NewsListViewModel).newsPage.currentValue() as NewsPageItem?
                val newsItemList = newsPageItem?.newsItemList
                // Items go into a separate mutable list, so the current page's list is not changed
                // in place.
                val objects: MutableList<NewsItemInterface> = if (newsItemList != null) newsItemList.toMutableList() else ArrayList()
                val newsPage: NewsApiResponseInterface = pair.first as NewsApiResponseInterface
                objects.addAll(newsPage.newsItemList)
                return NewsPageItem(newsPage.maxPage, (pair.second as Number).toInt(), objects)
            }
            10 -> {
                val visibility: ErrorGroupNone? = obj as ErrorGroupNone?
                val fragment = (receiver as OneStopErrorFragment).parentFragment
                val callback = fragment as? ReadyCallback
                if (callback != null) {
                    callback.onReady(visibility!!)
                }
            }
            11 -> {
                val second: OneStopApplicationStatus = (obj as Pair<*, *>).second as OneStopApplicationStatus
                val cardScanFragmentHolder: CardScanFragmentHolder = receiver as CardScanFragmentHolder
                cardScanFragmentHolder.statusRelay.accept(second)
                val scanRepository = cardScanFragmentHolder.scanRepository
                Single.just(StatusEvent.Refresh)
                    .subscribe(scanRepository.eventRelay::accept)
                    .addTo(scanRepository.disposables)
                val listRepository = cardScanFragmentHolder.listRepository
                // Any earlier list refresh is dropped before a new one is queued.
                listRepository.refreshDisposable?.dispose()
                listRepository.refreshDisposable = null
                // The list refresh is delivered on the computation scheduler, while the status
                // refresh above is delivered on the calling thread.
                Single.just(ListEvent.Refresh)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(listRepository.eventRelay::accept)
                    .addTo(listRepository.disposables)
                val targetId: String? = cardScanFragmentHolder.targetId
                // Status is only reloaded when a target id is known.
                if (targetId != null) {
                    cardScanFragmentHolder.statusLoader.load(targetId, false)
                }
            }
            12 -> (receiver as TransactionViewModel).tokenSubject.accept(obj as RegistrationTransactionToken)
            else -> {
                val belroRaActivity: BelroRaActivity = receiver as BelroRaActivity
                belroRaActivity.setResult(-1)
                belroRaActivity.finishAfterTransition()
            }
        }
        // Every case except 9 returns Unit.
        return Unit
    }
}
