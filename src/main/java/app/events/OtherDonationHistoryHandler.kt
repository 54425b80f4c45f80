/*
 * Kind 0 forwards an order-list result to the store. Any other kind handles a donation history
 * list: it publishes the raw result, then derives new paging state from the held paging, and on
 * success stores the order price total wrapped in Result.Success.
 */
package app.events

import actions.OneStopAction
import app.donationhistory.DonationHistoryListAction
import app.mapper.RxUtils
import app.mapper.set
import app.result.Result
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface

class OtherDonationHistoryHandler(val viewModel: AppStore, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(x1: Any): Unit = when (kind) {
        0 -> { val action = x1 as OneStopAction.SetOneStopOrderListForApply; viewModel.orderListResponse().accept(action.result) }
        else -> run {
        val action = x1 as DonationHistoryListAction.SetDonationHistoryList
        viewModel.otherDonationResponse().accept(action.result)
        // With no held paging value, q is null and paging is left unset. Otherwise newValueFrom
        // receives the result and the isPaging flag.
        val q = (RxUtils.currentValue(viewModel.otherDonationHistoryPaging()) as jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging?)?.let { it -> it.newValueFrom(action.result, action.isPaging) }
        if (q != null) { viewModel.otherDonationHistoryPaging().set(q) }
        val res0 = action.result
        // A failed result still updates the response relay and paging, but leaves
        // donationHistoryId untouched.
        if (res0 is Result.Success) {
            viewModel.donationHistoryId().set(Result.Success((res0.value as OtherDonationHistoryListResponseInterface).orderPriceTotal))
        }
    }
    }
}
