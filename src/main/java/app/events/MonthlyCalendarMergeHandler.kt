/*
 * Handles two action types, chosen by kind: kind 0 forwards an open-agent parameter to the store,
 * and any other kind merges a loaded monthly calendar page into state held in AppStore relays. On
 * success it reads the current value and combines it with the matching month or months from the
 * response. It then either publishes the merged value or, when counts no longer agree, emits
 * refresh signals and stops. The includeAlreadyReceived flag picks between a single-item state and
 * a per-YearMonth map, and it also routes a failure to one of two error relays.
 */
package app.events

import actions.OneStopAction
import app.home.calendar.ZenneRoAction
import app.mapper.RxUtils
import app.result.Result
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import org.threeten.bp.YearMonth

class MonthlyCalendarMergeHandler(val viewModel: AppStore, val kind: Int) : Function1<Any, Unit> {

    /**
     * Any kind other than 0 treats the input as ZenneRoAction.MonthlyCalendarsLoaded, so another
     * type throws ClassCastException at the cast.
     */
    override fun invoke(x1: Any): Unit = when (kind) {
        0 -> { val action = x1 as OneStopAction.SetNinshoOpenAgentParam; viewModel.observeActions().accept(action.result) }  // the open-agent param OneStopCardScanViewModel reads
        else -> run {
        val action = x1 as ZenneRoAction.MonthlyCalendarsLoaded
        val result = action.result
        if (result is Result.Success) {
            val isReceived = action.includeAlreadyReceived
            // Without already-received items the state is a single MonthlyCalendarItem, while the
            // else branch keeps a map keyed by YearMonth.
            if (!isReceived) {
                val calendarItem = RxUtils.currentValue(viewModel.monthlyCalendar()) as MonthlyCalendarItem?
                val rawServerResponse = result.value as MonthlyCalendarResponseInterface
                // Takes the first month in the response whose fields match the action's; null
                // means the response holds no such month.
                val mappedMCRI = rawServerResponse.monthList.find { el ->
                    with (action) {
                        el.year == startMonth && el.month == monthCount
                    }
                }

                // With no matching month, the held counts, pages and list are kept, becoming zero
                // or empty when nothing is held, and only the first two fields come from the
                // action.
                if (mappedMCRI == null) {
                    val totalCount = calendarItem?.totalCount ?: 0
                    val notReceivedTotalCount = calendarItem?.notReceivedTotalCount ?: 0
                    val receivedTotalCount = calendarItem?.receivedTotalCount ?: 0
                    val list = calendarItem?.list ?: emptyList()
                    val currentPage = calendarItem?.currentPage ?: 0
                    val maxPage = calendarItem?.maxPage ?: 0
                    viewModel.monthlyCalendar().accept(
                        MonthlyCalendarItem(
                            action.startMonth,
                            action.monthCount,
                            totalCount,
                            notReceivedTotalCount,
                            receivedTotalCount,
                            currentPage,
                            maxPage,
                            list
                        )
                    )
                } else {
                    // Pages merge only while both total and received counts agree with the held
                    // item. For example, held 10/4 with response 10/4 merges, while 10/5 or 11/4
                    // signals a refresh instead.
                    if (calendarItem != null && calendarItem.totalCount == mappedMCRI.totalCount) {
                        if (calendarItem.receivedTotalCount == mappedMCRI.receivedTotalCount) {
                            // Counts and maxPage come from the response, and the list is the held
                            // list followed by the response's list.
                            val monthItem = MonthlyCalendarItem(
                                mappedMCRI.year,
                                mappedMCRI.month,
                                mappedMCRI.totalCount,
                                mappedMCRI.notReceivedTotalCount,
                                mappedMCRI.receivedTotalCount,
                                action.year,
                                mappedMCRI.maxPage,
                                calendarItem.list + mappedMCRI.list
                            )
                            viewModel.monthlyCalendar().accept(monthItem)
                        } else {
                            viewModel.zenneRoRefreshed().accept(Unit)
                            viewModel.unitSignal4().accept(Unit)
                            // Leaving run here skips the zenneRoRefreshed emit at the end, which
                            // was already sent just above.
                            return@run
                        }
                    } else {
                        viewModel.zenneRoRefreshed().accept(Unit)
                        viewModel.unitSignal5().accept(Unit)
                        return@run
                    }
                }
            } else {
                // Works on a mutable copy, or on an empty insertion-ordered map when none is held,
                // so the relay's value changes only at the final accept.
                val actionDeps: MutableMap<YearMonth, MonthlyCalendarItem> =
                    (RxUtils.currentValue(viewModel.monthlyCalendarMap()) as Map<YearMonth, MonthlyCalendarItem>?)?.toMutableMap() ?: linkedMapOf<YearMonth, MonthlyCalendarItem>()
                val rawServerResponse = result.value as MonthlyCalendarResponseInterface
                for (it in rawServerResponse.monthList) {
                    val key = YearMonth.of(it.year, it.month)
                    val maybeCalenderItem = actionDeps[key]
                    // A month the map lacks, or one whose total differs, aborts the whole merge,
                    // and months already updated in actionDeps are dropped because the copy is
                    // never published.
                    if (maybeCalenderItem == null || maybeCalenderItem.totalCount != it.totalCount) {
                        viewModel.unitSignal2().accept(Unit)
                        viewModel.unitSignal3().accept(Unit)
                        return@run
                    }
                    // A changed received count also aborts, and this path reports which YearMonth
                    // changed.
                    if (maybeCalenderItem.receivedTotalCount != it.receivedTotalCount) {
                        viewModel.unitSignal2().accept(Unit)
                        viewModel.zenneRoModeChanged().accept(key)
                        return@run
                    }

                    // maybeCalenderItem is non-null here, so the new list is the held list
                    // followed by this page's list.
                    actionDeps[key] = MonthlyCalendarItem(it.year, it.month, it.totalCount, it.notReceivedTotalCount, it.receivedTotalCount, action.year, it.maxPage, (maybeCalenderItem?.list ?: emptyList()) + it.list)
                }

                // Publishes a read-only copy only after every month in the response passed both
                // checks.
                viewModel.monthlyCalendarMap().accept(actionDeps.toMap())
            }
            // Reached after either successful branch, since the early returns skip it.
            viewModel.zenneRoRefreshed().accept(Unit)
        } else {
            // Only Success and Failure are handled, so any other Result subtype throws
            // NoWhenBranchMatchedException.
            when (result) {
                is Result.Failure -> {
                    // Load failures that include already-received items go to a different relay
                    // than update failures that exclude them.
                    if (action.includeAlreadyReceived) {
                        viewModel.zenneRoLoadFailed().accept(result.error)
                    } else {
                        viewModel.zenneRoUpdateFailed().accept(result.error)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    }
}
