/*
 * A single function object whose kind picks one of three screen reactions, with target cast to the
 * type that reaction needs. Kind 0 turns an Optional Result into a balance label using
 * ScreenViewModel resources. Kind 3 pushes Unit into a calendar view model's refresh relay. Every
 * other kind shows an API error dialog on a donation history fragment. A kind paired with the
 * wrong target or input fails with a ClassCastException.
 */
package app.donation

import app.callbacks.ActionHandler
import app.callbacks4.MultiActionFunction
import app.calendar.listeners.UnlistedCalendarViewModel
import app.ui.ConsumerAdapter
import app.dialog.DialogUtils.ErrorDialogHelper
import app.dispatch.ResponseMapper
import app.dispatch.ResultFunction
import app.donation.history.OtherDonationHistoryPostingFragment
import app.functions.DeductionSummary
import app.callbacks5.FilterPredicate
import hud.wrapHud
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import app.mapper.RxObservables
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.predicate.ReviewListFragment
import app.result.Result
import app.rx.mapping.DonationHistoryFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException

class ScreenEventHandler(val kind: Int, val target: Any) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                // Destructuring the Optional yields the wrapped value, or null when it is None.
                val (value) = input as Event<*>
                val result = value as Result<*, *>?
                target as ScreenViewModel
                // A null value falls to the else branch and yields an empty label.
                when (result) {
                    is Result.Success<*> -> {
                        // The value must be a Number, and it is capped at ten digits. For example,
                        // 12345678901 becomes 9999999999, while 500 stays 500.
                        val count = (result.value as Number).toLong().coerceAtMost(9999999999L)
                        target.resources.getString(R.string.s_card_balance, count)
                    }

                    is Result.Failure<*> -> {
                        target.resources.getString(R.string.s_card_balance_error)
                    }

                    else -> ""
                }
            }

            3 -> {
                // This cast only checks that the input is Unit; its value is not used.
                input as Unit;
                val vm = target as UnlistedCalendarViewModel;
                vm.refreshEvents.accept(Unit)
                Unit
            }

            else -> {
                // Covers every kind other than 0 and 3.
                input as ApiException
                // The dialog is attached to the fragment's child fragment manager, so the fragment
                // must be attached when this runs.
                ErrorDialogHelper.showApiError(input, (target as OtherDonationHistoryPostingFragment).childFragmentManager)
                Unit
            }
        }
    }
}
