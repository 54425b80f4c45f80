/*
 * Maps one untyped value by the kind fixed at construction: 0 negates a Boolean, 1 unwraps a
 * result wrapper's result, 2 ANDs the two Booleans of a Pair, and any other kind turns a donation
 * history item into three screen rows (content, message, note).
 */
package app.onestop2

import app.ui.state.ScreenState
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import app.api.flow.ApiResultState

class DonationItemMapper(val kind: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> !(it as Boolean)
        1 -> (it as ApiResultState.ResultWrapper).result
        // Each part of the Pair must be a Boolean, or the cast throws.
        2 -> ((it as Pair<*, *>).first as Boolean && it.second as Boolean)
        else -> {
            val it = it as OtherDonationHistoryListItemInterface
            val first = ScreenState.Content(it.paymentDate, it.paymentTotal)
            val second = ScreenState.Message(it.message)
            val third = ScreenState.Note(it.note)
            listOf(first, second, third)
        }
    }
}
