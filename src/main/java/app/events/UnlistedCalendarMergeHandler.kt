/*
 * Handles three action types by kind: 0 stores a shop order status paging value, 1 resets donation
 * history paging to a fresh default, and any other kind appends a fetched unlisted page to the
 * held item. On success the counts, max page, page number and received flag are replaced, while
 * earlier orders are kept ahead of the new ones. A failure goes to unlistedCalendarFailed.
 */
package app.events

import actions.OneStopAction
import app.home.calendar.ZenneRoAction
import app.donationhistory.DonationHistoryListAction
import app.mapper.RxUtils
import app.mapper.set
import app.result.Result
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface

class UnlistedCalendarMergeHandler(val viewModel: AppStore, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(x1: Any): Unit = when (kind) {
        0 -> { val action = x1 as OneStopAction.SetOneStopShopOrderStatus; viewModel.shopOrderStatusPaging().set(action.result) }
        1 -> { val action = x1 as DonationHistoryListAction.ResetDonationHistoryList; viewModel.otherDonationHistoryPaging().set(OtherDonationHistoryListPaging()) }
        else -> run {
        val action = x1 as ZenneRoAction.UnlistedPageFetched
        val result = action.result
        if (result is Result.Success) {
            // With no held item the earlier list counts as empty, so the first fetch yields only
            // the response's orders.
            val item = RxUtils.currentValue(viewModel.unlistedCalendarItem()) as UnlistedCalendarItem?
            val result = result.value as UnlistedCalendarResponseInterface
            viewModel.unlistedCalendarItem().accept(
                UnlistedCalendarItem(
                    result.totalCount,
                    result.notReceivedTotalCount,
                    result.receivedTotalCount,
                    action.page,
                    action.includeAlreadyReceived,
                    result.maxPage,
                    (item?.orderList ?: emptyList()) + result.orderList
                )
            )
        } else {
            // Only Success and Failure are handled, so any other Result subtype throws
            // NoWhenBranchMatchedException.
            when (result) {
                is Result.Failure -> {
                    viewModel.unlistedCalendarFailed().accept(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    }
}
