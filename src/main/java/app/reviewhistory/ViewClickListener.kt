/*
 * Handles a click in one of two ways chosen by kind: 0 dismisses the target as an
 * InfoDialogFragment, and any other value sends a password change for the target as a
 * PasswordChangeFragment. The target's type must match the kind, or the cast throws
 * ClassCastException. The password request runs on the IO scheduler and has a success action
 * attached. Its result is mapped into an API result, then into a password-change result, which
 * goes to the action creator's dispatcher.
 */
package app.reviewhistory

import android.view.View
import androidx.fragment.app.DialogFragment
import app.bridges.FunctionBridge
import app.calendar.listeners.MultiActionConsumer
import app.callbacks.SuccessActions
import app.common.ConsumerBridge
import app.functions.FunctionAdapter
import app.ui.passwordchange.PasswordChangeFragment
import app.passwordchange.PasswordChangeActions
import app.passwordchange.PasswordChangeResultMapper
import app.review.state.StateMappers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

class ViewClickListener(private val kind: Int, private val target: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as InfoDialogFragment
                dialog.dismiss()
            }
            else -> {
                val fragment = target as PasswordChangeFragment
                val vm = fragment.viewModel
                // The user info and password are read from the fragment at click time, so later
                // edits are seen.
                val info = fragment.policyViolationUserInfo
                val password = fragment.password
                val actionCreator = vm.actionCreator
                val disposable =
                    actionCreator.api.changePassword(info.hashCustomerId, info.policyHash, password)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(MultiActionConsumer(1, SuccessActions(5, actionCreator)))
                        .map(FunctionBridge(3, StateMappers(2))).mapToApiResult()
                        .map(FunctionAdapter(1, PasswordChangeResultMapper))
                        .subscribe(ConsumerBridge(6, PasswordChangeActions(0, actionCreator.dispatcher)))
                // Added to the action creator's disposables, so the request ends when those are
                // disposed.
                disposable.addTo(actionCreator.disposables)
            }
        }
    }
}
