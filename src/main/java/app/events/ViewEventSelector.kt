/*
 * Chooses one of four action checks by integer kind: kinds 0 and 1 test the type, while kinds 2
 * and above cast.
 */
package app.events

import app.bitmap2.ResultState
import app.donationhistory.DonationHistoryListAction
import app.flux2.Action
import app.review.action.ReviewListAction
import app.search.action.SearchConditionAction

class ViewEventSelector(private val kind: Int) : (Action) -> Any {
    override fun invoke(action: Action): Any {
        return when (kind) {
            0 -> action is DonationHistoryListAction.SetDonationHistoryList
            1 -> action is ReviewListAction.ReviewListLoaded
            2 -> action as SearchConditionAction.SetDelivSelectDateSettingResult
            else -> action as ResultState.AmountAfterDeduction
        }
    }

    companion object {
        /**
         * VIEW_FILTER feeds ScreenStreamBinder through ActionRelay.PredicateAdapter; ITEM_CAST and
         * LABEL_CAST throw ClassCastException when handed an action of another type.
         */
        val VIEW_FILTER = ViewEventSelector(0)

        val ITEM_FILTER = ViewEventSelector(1)

        val ITEM_CAST = ViewEventSelector(2)

        val LABEL_CAST = ViewEventSelector(3)

    }
}
