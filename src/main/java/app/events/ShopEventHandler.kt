/*
 * Routes loaded results into the store's relays, choosing a branch by rowType: 1 for shop lists, 0
 * for a one-stop start time, 2 for product reviews, and any other value for a monthly calendar
 * load. Each branch casts the event to the action it expects, so an event that doesn't match its
 * rowType throws ClassCastException. The calendar branch either emits one month or merges the
 * received months into a map keyed by YearMonth. It then fires a completion or failure relay,
 * chosen by includeAlreadyReceived.
 */
package app.events

import actions.OneStopAction
import actions.ShopAction
import app.home.calendar.ZenneRoAction
import app.mapper.acceptAsOptional
import app.mapper.extractIds
import app.review.ProductReviewAction
import com.jakewharton.rxrelay2.PublishRelay
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import org.threeten.bp.YearMonth

@Suppress("UNCHECKED_CAST")
internal fun ShopEventHandler(
    viewModel: AppStore,
    rowType: Int
): (Any) -> Unit = { it: Any ->
    when (rowType) {
        1 -> {
            (it as ShopAction.SetShopList).result
                .run {
                    // The raw result is published whether it succeeded or failed, and only a
                    // Success also feeds its value into oneStopShopPaging.
                    viewModel.shopListResponse().accept(this)
                    when (this) {
                        is app.result.Result.Success -> viewModel.oneStopShopPaging()
                            .acceptAsOptional(value)
                        is app.result.Result.Failure -> Unit
                    }
                }
        }
        0 -> (it as OneStopAction.SetStartDateTime)
            .apply {
                viewModel.oneStopApplicationStartDateTime()
                    .acceptAsOptional(startDateTime)
            }
        2 -> {
            (it as ProductReviewAction.Loaded).apply {
                val value = result
                // The next paging state comes from the current one through newValueFrom with this
                // result and request, for Success and Failure alike. Nothing is emitted if the
                // relay has no value yet or newValueFrom returns null.
                viewModel.productReviewListResult.accept(value)
                (viewModel.productReviewListPaging as com.jakewharton.rxrelay2.BehaviorRelay<jp.telrelia.app.model.review.ProductReviewListPaging>)
                    .value
                    ?.newValueFrom(value, request)
                    ?.let { viewModel.productReviewListPaging.accept(it) }
                // Only a successful load updates favorite flags, using the ids extracted from its
                // product list.
                when (value) {
                    is app.result.Result.Success -> viewModel.applyFavoriteFlags(
                        value.value.product
                            .extractIds()
                    )
                    is app.result.Result.Failure -> Unit
                }
            }
        }
        else -> {
            (it as ZenneRoAction.MonthlyCalendarLoaded).apply {
                val result = result
                when (result) {
                    is app.result.Result.Success -> {
                        // Without already-received items, only the single requested month is
                        // emitted, not the map.
                        if (includeAlreadyReceived.not()) {
                            val mcrmi = result.value
                                .monthList
                                .firstOrNull {
                                    // Year is compared with page and month with pageCount, and if
                                    // several entries match, the first one wins.
                                    it.year == page && it.month == pageCount
                                }
                            // A match has its counts, maxPage and list copied into the item, with
                            // the sixth argument fixed at 1.
                            if (null != mcrmi) {
                                run<Any> {
                                    viewModel.monthlyCalendar()
                                        .accept(
                                            MonthlyCalendarItem(
                                                mcrmi.year,
                                                mcrmi.month,
                                                mcrmi.totalCount,
                                                mcrmi.notReceivedTotalCount,
                                                mcrmi.receivedTotalCount,
                                                1,
                                                mcrmi.maxPage,
                                                mcrmi.list
                                            )
                                        )
                                }
                            } else {
                                // With no match, an empty item for page and pageCount is still
                                // emitted, with all counts zero and an empty list, so observers
                                // always receive a month here.
                                run<Any> {
                                    viewModel.monthlyCalendar()
                                        .accept(
                                            MonthlyCalendarItem(
                                                page,
                                                pageCount,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                emptyList()
                                            )
                                        )
                                }
                            }
                        } else {
                            (if (reload) {
                                // A reload drops previously loaded months and starts from an empty
                                // map.
                                mutableMapOf()
                            } else {
                                // Otherwise the current map is copied into a new mutable map, and
                                // a relay with no value starts empty.
                                viewModel.monthlyCalendarMap()
                                    .value
                                    ?.toMutableMap()
                                    ?: mutableMapOf()
                            }).apply {
                                // Each month is keyed by YearMonth, so an existing month is
                                // replaced and a later duplicate overwrites an earlier one. For
                                // example, a map holding months A and B merged with a response of
                                // B and C ends with A, B and C, with B taken from the response.
                                result.value
                                    .monthList
                                    .forEach {
                                        // YearMonth.of throws DateTimeException if month is
                                        // outside 1 to 12.
                                        put(
                                            YearMonth.of(it.year, it.month),
                                            MonthlyCalendarItem(
                                                it.year,
                                                it.month,
                                                it.totalCount,
                                                it.notReceivedTotalCount,
                                                it.receivedTotalCount,
                                                1,
                                                it.maxPage,
                                                it.list
                                            )
                                        )
                                    }
                            }.run {
                                // toMap hands observers a separate read-only copy of the working
                                // map.
                                viewModel.monthlyCalendarMap().accept(toMap())
                            }
                        }

                        // The completion signal follows the flag: zenneRoUpdated with
                        // already-received items, zenneRoRefreshed without.
                        if (includeAlreadyReceived) {
                            viewModel.zenneRoUpdated().accept(Unit)
                        } else {
                            viewModel.zenneRoRefreshed().accept(Unit)
                        }
                    }
                    is app.result.Result.Failure -> {
                        // A failure makes no state updates and routes the ApiException by the same
                        // flag: to zenneRoLoadFailed with already-received items, and to
                        // zenneRoUpdateFailed without them.
                        if (includeAlreadyReceived) {
                            (viewModel.zenneRoLoadFailed()
                                    as PublishRelay<ApiException>
                                    ).accept(result.error)
                        } else {
                            (viewModel.zenneRoUpdateFailed()
                                    as PublishRelay<ApiException>
                                    ).accept(result.error)
                        }
                    }
                }
            }
        }
    }
}
