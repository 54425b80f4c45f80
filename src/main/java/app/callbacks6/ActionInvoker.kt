/*
 * Dispatches one callback per numeric id, so a single class can act as many different listeners.
 * Each id casts the incoming value and the stored target to the types it expects, then updates
 * view models, fragments or views with the result. Most branches return Unit. Id 10 is the
 * exception: it returns a set of order ids, so a caller can read its result.
 */
package app.callbacks6

import java.io.Serializable

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.notification.NotificationViewModel

import app.donation.DonationHistoryFragment
import app.rx.mapping.DonationHistoryViewModel
import app.callbacks3.BannerItem
import app.functions.DeductionSummary
import app.mapper.getAuthenticatedBaseUrl
import app.search.ui.SearchResultFragment
import app.calendar.listeners.MonthlyCalendarFragment
import app.model.shipping.ZenneRoMonthlyViewItem as ZenneRoItem
import app.data.WithholdingSlipViewModel
import app.result.Result
import app.error.NinshoError
import app.onestop2.NinshoViewModel
import app.onestop2.LoadingState
import app.onestop.cardscan.CardScanFragment
import app.dialog.DialogUtils
import app.ui.fragment.SelectionPresenter
import app.onestop.orderlist.OrderListViewModel
import app.teltevo.SearchConditionMapper
import app.teltevo.RefineConditionItem
import onestop.OneStopLoadingFragment
import org.threeten.bp.LocalDate

// Shared callback class; [id] selects which callback runs on [target].
class ActionInvoker(val id: Int, val target: Any?) : kotlin.Function1<Any?, Any?> {
    /**
     * Each id expects its own obj and target types; a mismatch throws ClassCastException, and any
     * id outside the listed ones returns Unit.
     */
    override fun invoke(obj: Any?): Any? {
        when (id) {
            // Maps each area onto a REGION group whose children become PREF/SHOP second-level
            // items. The loading flag is cleared first, so the spinner is gone by the time the new
            // conditions are published.
            0 -> {
                val list = obj as List<SearchConditionItemByAreaInterface>
                val viewModel = target as SearchConditionViewModel
                viewModel.loading.accept(false)
                val groups = list.map { area ->
                    val type = SearchConditionRefineType.REGION
                    val regionId = area.conditionID
                    val name = area.name
                    val count = area.count
                    val children = area.children
                    RefineConditionItem.GroupItem(
                        regionId,
                        name,
                        count,
                        children?.mapTo(ArrayList()) { child ->
                            SearchConditionMapper.toSecondItem(
                                child,
                                SearchConditionRefineType.PREF,
                                SearchConditionRefineType.SHOP
                            )
                        },
                        false,
                        type
                    )
                }
                viewModel.publishConditions(groups, refresh = true)
                return Unit
            }
            2 -> {
                val bVar = obj as BannerItem
                val length = bVar.content.length
                val summary = target as DeductionSummary
                // Empty content hides the section instead of loading a blank page into the web
                // view.
                if (length == 0) {
                    summary.setContentVisible(false)
                } else {
                    val webPageTabsBinding = summary.binding
                    val context = summary.context
                    // Without a context there is no authenticated base URL, and the HTML is loaded
                    // with a null base.
                    val baseUrl = if (context != null) getAuthenticatedBaseUrl(context) else null
                    webPageTabsBinding.webView.loadDataWithBaseURL(
                        baseUrl,
                        bVar.content,
                        "text/html",
                        "UTF8",
                        null
                    )
                }
                return Unit
            }
            3 -> {
                val psri = obj as ProductSearchResponseInterface
                val fragment = target as SearchResultFragment
                val dispatcher = fragment.supershipDispatcher
                dispatcher.logSearchResult(psri, fragment.searchCondition)
                return Unit
            }
            4 -> {
                // The pair carries the loaded calendar items and, as its second element, whether
                // another page exists.
                val pair = obj as Pair<MonthlyCalendarItem, Boolean>
                val calendarItem = pair.first
                val newValue = pair.second
                val monthlyCalendarFragment = target as MonthlyCalendarFragment
                monthlyCalendarFragment.refreshHeader()
                val adapter = monthlyCalendarFragment.recyclerViewAdapter
                val year = monthlyCalendarFragment.viewModel.yearMonth.year
                val month = monthlyCalendarFragment.viewModel.yearMonth.monthValue
                val orders = calendarItem.list
                val hasNextPage = newValue
                val orderCount = monthlyCalendarFragment.viewModel.totalCount
                // The list is rebuilt from scratch on every call, and the new list replaces the
                // adapter's items at the end.
                val noOrders = orderCount == 0
                val spacerViewItem = ArrayList<ZenneRoItem>()
                // An empty page, or a total count of 0, shows a single no-item row instead of
                // orders.
                if (!orders.isEmpty() && !noOrders) {
                    val iterator = orders.iterator()
                    var first = true
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        // This is a `!= false` test, so a null flag still counts as true. Only
                        // orders with a false flag are left out.
                        if (order.shippingPeriodCountFlag != false) {
                            // The first included order gets a spacer above it, and each later one
                            // a divider. For example, three included orders give spacer, order,
                            // divider, order, divider, order.
                            if (first) {
                                spacerViewItem.add(ZenneRoItem.SpacerViewItem)
                                first = false
                            } else {
                                spacerViewItem.add(ZenneRoItem.DividerViewItem)
                            }
                            spacerViewItem.add(ZenneRoItem.ZenneRoOrderViewItem(year, month, order))
                        }
                    }
                    // The closing spacer is added only once this page's size equals the view
                    // model's total count, meaning every order has been loaded.
                    if (orders.size == orderCount) {
                        spacerViewItem.add(ZenneRoItem.SpacerViewItem)
                    }
                } else {
                    spacerViewItem.add(ZenneRoItem.NoItemViewItem)
                }
                val nowLocalDate = LocalDate.now()
                val thisYear = nowLocalDate.year
                // The search row covers a window of months. It starts at the current month when
                // today's day-of-month is below 21, otherwise at the next month, and runs through
                // the same month of next year. For example, on day 25 of month 3 of year Y, months
                // 4 of Y through 3 of Y+1 qualify, while month 3 of Y and month 4 of Y+1 do not.
                // Earlier years never qualify.
                if (year >= thisYear) {
                    val thisMonth = nowLocalDate.monthValue
                    if ((year != thisYear || month >= thisMonth) &&
                        (year != thisYear || month != thisMonth || nowLocalDate.dayOfMonth < 21)
                    ) {
                        val nextYear = thisYear + 1
                        if ((year != nextYear || month <= thisMonth) && year <= nextYear) {
                            spacerViewItem.add(ZenneRoItem.ZenneRoSearchViewItem(year, month))
                        }
                    }
                }
                // The paging row always comes last, after the optional search row.
                if (hasNextPage) {
                    spacerViewItem.add(ZenneRoItem.PagingViewItem)
                }
                adapter.items = spacerViewItem
                return Unit
            }
            5 -> {
                val j = obj as Long
                (target as WithholdingSlipViewModel).totalTitle.setValue("")
                return Unit
            }
            7 -> {
                val result = obj as Result<*, *>
                val viewModel = target as NinshoViewModel
                // Both the busy relay and the flag are cleared whatever the result holds.
                viewModel.busyRelay.accept(false)
                viewModel.setFlag(false)
                return Unit
            }
            8 -> {
                val error = obj as NinshoError
                // If the hosting activity is not a LoadingState, the safe cast yields null and the
                // error is silently dropped.
                val loadingState = (target as CardScanFragment).activity as? LoadingState
                loadingState?.onError(error)
                return Unit
            }
            9 -> {
                val e = obj as ApiException
                // The dialog is attached to the child fragment manager, so it belongs to the
                // loading fragment rather than its activity.
                DialogUtils.ErrorDialogHelper.show(e, (target as OneStopLoadingFragment).childFragmentManager)
                return Unit
            }
            10 -> {
                val list = obj as List<OneStopOrderListItemInterface>
                target as SelectionPresenter
                // Only orders without a completed online application count as candidates. The set
                // drops duplicate order ids, so a repeated id counts once toward the limit of 10:
                // ten distinct ids are returned, eleven give an empty set.
                val orderIds = list
                    .filter { !it.didOnlineApplicationOnce() }
                    .map { it.orderId }
                    .toSet()
                // More than 10 candidate orders yields no selection.
                return if (orderIds.size > 10) emptySet() else orderIds
            }
            11 -> {
                val e = obj as ApiException
                (target as OrderListViewModel).resetFlags()
                return Unit
            }
            12 -> {
                val e = obj as ApiException
                DialogUtils.ErrorDialogHelper.show(
                    e,
                    (target as DonationHistoryTelreliaFilteringActivity).supportFragmentManager
                )
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
