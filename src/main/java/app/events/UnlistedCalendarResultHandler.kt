/*
 * Kind 0 stores a my-number name divide value. Any other kind turns a loaded unlisted page into a
 * new UnlistedCalendarItem. Unlike UnlistedCalendarMergeHandler, the order list is replaced by the
 * response's list rather than appended, so the held item starts over from this page.
 */
package app.events

import actions.OneStopAction
import app.home.calendar.ZenneRoAction
import app.mapper.set
import app.result.Result
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface

class UnlistedCalendarResultHandler(val viewModel: AppStore, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(x1: Any): Unit = when (kind) {
        0 -> { val action = x1 as OneStopAction.SetOneStopMyNumberNameDivide; viewModel.myNumberNameDivide().set(action.result) }
        else -> run {
        val action = x1 as ZenneRoAction.UnlistedPageLoaded
        val result = action.result
        if (result is Result.Success) {
            // Counts and maxPage come from the response, while page and the received flag come
            // from the action.
            val result = result.value as UnlistedCalendarResponseInterface
            viewModel.unlistedCalendarItem().accept(
                UnlistedCalendarItem(
                    result.totalCount,
                    result.notReceivedTotalCount,
                    result.receivedTotalCount,
                    action.page,
                    action.includeAlreadyReceived,
                    result.maxPage,
                    result.orderList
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
