/*
 * Casts or tests an Action by kind: kind 0 casts to TransactionAction.SetUpdatingResult and throws
 * ClassCastException on a mismatch, and any other kind returns a Boolean check for
 * ResultState.AmountPaid.
 */
package app.events

import actions.TransactionAction
import app.flux2.Action
import app.bitmap2.ResultState

class DonationEventMapper(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg as TransactionAction.SetUpdatingResult
            else -> return arg is ResultState.AmountPaid
        }
    }

    companion object {
        @JvmField val UPDATING = DonationEventMapper(0)
        @JvmField val AMOUNT_PAID = DonationEventMapper(1)
    }

}
