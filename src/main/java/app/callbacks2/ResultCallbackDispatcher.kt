/*
 * Applies the same kind-and-target dispatch to error, result and state callbacks. invoke casts its
 * argument and the target according to kind and runs that branch. Kind 2 returns a Boolean derived
 * from the target's item count, and the other branches act on view models, stores or views. Every
 * kind without its own branch expects a Boolean and a posting fragment target.
 */
package app.callbacks2

import app.calendar.listeners.UnlistedCalendarViewModel
import app.donation.history.OtherDonationHistoryPostingFragment
import app.donationhistory.DonationHistoryOtherAction
import app.events.AppStore as HistoryFragment
import app.home.calendar.ZenneRoAction
import app.home.calendar.ZenneRoStore
import app.mapper.RxUtils
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.ui.main.manage.ManageFragment

class ResultCallbackDispatcher(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val r = p0 as ReviewRegistrationValidationError
                // The validation error instance is not read. Only the fragment's handler is
                // called.
                run { (this.target as ReviewRegistrationFragment).onValidationError() }
                Unit
            }
            1 -> {
                val r = p0 as ApiException
                run {
                    val vm = this.target as UnlistedCalendarViewModel
                    // Publishes the error first, then clears both the busy and loading flags so
                    // the screen leaves its waiting state.
                    vm.apiError.accept(r)
                    vm.busyState.accept(false)
                    vm.loadingState.accept(false)
                }
            }
            2 -> {
                val it = p0 as ApiException
                // Returns true when the item count is null or zero and false otherwise: 0 gives
                // true and 3 gives false. The exception itself is not read.
                val count = (this.target as ManageFragment).itemCount.value
                count == null || count == 0
            }
            3 -> {
                val r = p0 as Result<*, *>
                run {
                    val store = this.target as ZenneRoStore
                    // Success dispatches ZenneRoCleared whatever its value holds. Failure requires
                    // the error to be an ApiException and dispatches it as CalendarError.
                    when (r) {
                        is Result.Success -> {
                            val unused = r.value
                            val it = unused
                            store.dispatcher.dispatch(ZenneRoAction.ZenneRoCleared)
                        }
                        is Result.Failure -> {
                            val e = r.error
                            val it = e as ApiException
                            store.dispatcher.dispatch(ZenneRoAction.CalendarError(it))
                        }
                    }
                }
                Unit
            }
            4 -> {
                val event = p0 as DonationHistoryOtherAction.SetOtherDonationHistoryRule
                run {
                    val (rule) = event
                    RxUtils.acceptAsOptional((this.target as HistoryFragment).donationOtherResult2(), rule)
                }
                Unit
            }
            else -> {
                val r = p0 as Boolean
                run {
                    val binding = (this.target as OtherDonationHistoryPostingFragment).binding
                    // The right navigation button's enabled state follows the Boolean. Without a
                    // binding, the update is skipped.
                    if (binding != null) {
                        binding.topBar.rightNavigationButton.isEnabled = r
                    }
                }
            }

        }

    }

}
