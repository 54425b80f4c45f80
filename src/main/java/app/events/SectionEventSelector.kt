/*
 * Gives a Boolean type test per integer kind, with two shared instances for condition updates and
 * fetched donation history.
 */
package app.events

import app.donationhistory.DonationHistoryRequest
import app.donationhistory.FilteringConditionAction
import app.flux2.Action

class SectionEventSelector(private val kind: Int) : (Action) -> Boolean {
    override fun invoke(action: Action): Boolean {
        // Every kind except 0 tests for DonationHistoryRequest.Fetched, so kind 5 acts like
        // BANNER_FILTER.
        return when (kind) {
            0 -> action is FilteringConditionAction.UpdateCondition
            else -> action is DonationHistoryRequest.Fetched
        }
    }

    companion object {
        /**
         * SECTION_FILTER and BANNER_FILTER test the same types that
         * MixedEventSelector.SECTION_CAST and BANNER_CAST cast to, so a stream can test first and
         * then cast without throwing.
         */
        val SECTION_FILTER = SectionEventSelector(0)

        val BANNER_FILTER = SectionEventSelector(1)

    }
}
