/*
 * Turns one stream value into another by a recipe picked by kind: a size, a wrapped or unwrapped
 * result, a next-page flag for reviews, an amount type or a String. Each branch casts its input,
 * so a mismatched type throws.
 */
package app.rx.mapping

import amount.AmountState
import amountcheck.isDone
import app.api.flow.ApiResultState as BadgeAction
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType
import listing.ListingAction
import app.result.Result
import actions.ShopAction

/**
 * Mapping function whose behaviour is picked by [kind].
 */
class ValueMapper(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(T: Any): Any? = when (kind) {
        0 -> (T as Map<*, *>).size
        1 -> BadgeAction.ResultWrapper(T as Result<Unit, jp.telrelia.app.api.error.ApiException>)
        2 -> {
            val (paging, totalCount) =
                T as Pair<ReviewListPaging?, ReviewListTotalCountResponseInterface?>
            // Whether another review page can be requested.
            var hasNext = false
            if (paging != null) {
                // With a known max page the paging's own flag decides; otherwise another page is
                // assumed unless the total count shows the current page has reached its max, e.g.
                // page 3 of max 5 gives true, 3 of 3 false.
                if (paging.isMaxPageSpecified) {
                    hasNext = paging.isPagingAvailable
                } else if (totalCount == null || paging.currentPage < totalCount.maxPage) {
                    hasNext = true
                }
            }
            hasNext
        }
        // A done amount state maps to DONE; any other to the deduction total.
        3 -> if (isDone(T as AmountState)) {
            WithholdingSlipAmountType.DONE
        } else {
            WithholdingSlipAmountType.TOTAL_AMOUNT_OF_DEDUCTION
        }
        4 -> T as Boolean
        5 -> (T as ShopAction.SetShopList).result
        6 -> (T as ListingAction.ListingSuccess).result
        7 -> (T as BadgeAction.BadgeSuccess).result
        else -> (T as CharSequence).toString()
    }
}
