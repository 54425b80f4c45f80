/*
 * Converts one untyped value to another, with kind choosing the conversion. The options are
 * negating or passing a Boolean, wrapping a result in an other-donation-history action, unwrapping
 * a calendar detail or an id, or taking a pair's first element.
 */
package app.donation

import app.api.ActionResult
import app.donationhistory.DonationHistoryOtherAction
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.zennero.MonthlyCalendarApiResponse
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

class IndexedMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(pToInvoke: Any?): Any? {
        when (kind) {
            0 -> return (!(pToInvoke as Boolean))
            1 -> return ((pToInvoke as Boolean))
            2 -> return (DonationHistoryOtherAction.SetOtherDonationHistoryRule((pToInvoke as Result<jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface, jp.telrelia.app.api.error.ApiException>)))
            // Rebuilds Detail from the month list only. A missing result or detail throws
            // ApiUnknownError instead of returning null.
            3 -> return (((pToInvoke as MonthlyCalendarApiResponse).result?.detail)?.let { MonthlyCalendarApiResponse.Detail(it.monthList) }
                ?: throw ApiUnknownError("no result"))
            4 -> return ((pToInvoke as ActionResult.IdResult).id)
            else -> return ((pToInvoke as Pair<*, *>).first as OneStopOrderListResponseInterface)
        }
    }

}
