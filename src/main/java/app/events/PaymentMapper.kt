package app.events

import actions.OrderListAction
import app.donationhistory.DonationHistoryRequest
import app.flux2.Action
import app.repo.user.ToDoCheckResult
import app.time.PasswordStrengthAction

/**
 * Kinds 0 and 1 cast and may throw ClassCastException, while kinds 2 and 3 return Boolean for
 * filter. Any kind above 3 acts like 3.
 */
class PaymentMapper(@JvmField val kind: Int) : Function1<Action, Any> {
    override fun invoke(arg: Action): Any {
        when (kind) {
            0 -> return arg as OrderListAction.OrderListReset
            1 -> return arg as PasswordStrengthAction.ResultAction
            2 -> return arg is DonationHistoryRequest.Cleared
            else -> return arg is ToDoCheckResult.ToDoCheckedResult
        }
    }

    companion object {
        @JvmField val ORDER_RESET = PaymentMapper(0)
        @JvmField val PASSWORD_RESULT = PaymentMapper(1)
        @JvmField val CLEARED = PaymentMapper(2)
        @JvmField val TODO_CHECKED = PaymentMapper(3)
    }

}
