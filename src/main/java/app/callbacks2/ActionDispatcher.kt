/*
 * Routes one callback value to one of several screen actions, chosen by the integer kind given at
 * construction, and acts on owner, which each branch casts to the type it expects. Because the
 * class is itself a function of one nullable argument, it can be passed directly as an Rx onNext
 * handler, as the review confirmation page does with kind 0. Several branches turn an ApiException
 * into a dialog or inline form errors. Others write a binding's text, save a customer id, signal a
 * view model, run a page's exit or switch main tabs. A kind whose owner or value has another type
 * fails with a ClassCastException at the cast.
 */
package app.callbacks2

import android.content.Intent
import android.os.Bundle
import app.auth.LoginRepository
import app.calendar.listeners.MonthlyCalendarViewModel
import app.dialog.DialogUtils
import app.dispatch.UiActionHandler
import app.databinding.StringValueBinding
import app.donation.DonationHistoryFragment
import app.donation.history.OtherDonationHistoryPostingFragment
import app.donation.ui.DonationHistoryOtherFragment
import app.ui.EventHandler
import app.functions.DeductionSummary
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import app.mapper.gateWithBrake
import app.mapper.joinMessages
import kotlin.collections.listOf as messageListOf
import app.mapper.observeOnMain
import app.mapper.toInlineValidationErrorMessage
import T8.OneStopViewModel
import app.ui.passwordchange.PasswordChangeFragment
import app.passwordreset.PasswordResetFragment
import app.review.ReviewTabsFragment
import app.ui.ApiErrorDialogFragment
import app.ui.PolicyErrorDialogAction
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.login.LoginAccountLockError
import jp.telrelia.app.api.login.LoginPolicyError
import jp.telrelia.app.api.login.LoginValidationError
import jp.telrelia.app.api.password.change.PasswordChangeInitValidationError
import jp.telrelia.app.api.password.reissue.PasswordConfirmationCodeValidationError
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.home.HomeCard
import jp.telrelia.app.model.login.LoginResponseInterface
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainTab

/**
 * Shared callback for several screens; [kind] selects the action run on [owner].
 */
class ActionDispatcher(
    val kind: Int,
    val owner: Any,
    ) : (Any?) -> Unit {

    /**
     * p1 is untyped, so each branch casts it, and the bare `owner as X` line smart-casts owner to
     * that type for the rest of the branch. Any kind not listed here, such as 3 or 5, falls to the
     * final else branch and is handled as a password reset error.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val e = p1 as ApiException
                owner as ReviewRegistrationFragment
                // Errors from submitting a review are shown through the fragment's own child
                // fragment manager, so the dialog belongs to that page.
                DialogUtils.ErrorDialogHelper.showApiError(e, owner.childFragmentManager)
            }
            1 -> {
                val message = p1 as String
                owner as StringValueBinding
                // executePendingBindings applies the new text at once instead of at the next
                // frame, so the view holds it when this call returns.
                owner.setText(message)
                owner.executePendingBindings()
            }
            2 -> {
                val error = p1 as ApiException
                owner as LoginActivity
                // Whatever sessionViewModel holds is dismissed first, for every login error,
                // before any dialog is chosen.
                owner.sessionViewModel.value.dismiss()
                val loginError: ApiException = error
                when {
                   // The cases are tried in order and the first matching type wins; an error that
                   // matches none gets the generic API error dialog.
                   loginError is LoginAccountLockError -> {

                        // An account lock is logged as its own screen before its dialog, which
                        // uses a fixed tag and the lock-specific button, title and message
                        // strings.
                        owner.firebaseAnalyticsDispatcher
                            .logScreen(owner, OpenScreenType.ACCOUNT_LOCK)
                        DialogUtils.ErrorDialogHelper.showErrorDialog(loginError, owner.supportFragmentManager,
                            "ACCOUNT_LOCK_ERROR_DIALOG",
                            R.string.dialog_login_failure_acount_lock_btn_ok,
                            R.string.dialog_login_failure_acount_lock_title,
                            R.string.dialog_login_failure_acount_lock_message)
                    }
                    loginError is LoginPolicyError -> {
                        val policyMessage = loginError.message
                        val userInfo = PasswordPolicyViolationUserInfo(
                            loginError.customerId,
                            loginError.policyValidationToken
                        )
                        // The policy action does not run now: it waits for the first Boolean that
                        // eventRelay emits, take(1) then ends the stream, and the subscription is
                        // kept in owner.disposables so disposing those ends the wait.
                        val actionEvent: Observable<Any> = owner.eventRelay.filter { it is Boolean }.take(1)

                        val action = PolicyErrorDialogAction(owner, policyMessage, userInfo)
                        actionEvent.subscribe { action.invoke(it) }.addTo(owner.disposables)

                    }
                    // A validation error and both authentication failures share one dialog whose
                    // "title" argument is the error's message; when that message is null, the
                    // title argument is null.
                    loginError is LoginValidationError ||
                            loginError is ApiStatusCodeError.AuthenticationFailure ||
                            loginError is ApiStatusCodeError.Authentication -> {

                        val failureMessage: String? = (loginError as ApiStatusCodeError).message
                        val dialogTag = ApiErrorDialogFragment.Constants.dialogViewId
                        val fragmentManager = owner.supportFragmentManager

                        // The tag lookup keeps a second failure from stacking another dialog while
                        // one with this tag is still attached; the repeated error is then dropped
                        // without any dialog.
                        if (fragmentManager.findFragmentByTag(dialogTag) == null) {

                            val dialog = ApiErrorDialogFragment()

                            val bundle = Bundle()
                            bundle.putString("title", failureMessage)
                            dialog.setArguments(bundle)

                            dialog.show(fragmentManager, dialogTag)
                        }
                    }
                    else -> {
                        DialogUtils.ErrorDialogHelper.showApiError(loginError, owner.supportFragmentManager)
                    }

                }
            }
            4 -> {
                val resultTaskState = p1 as DeductionSummary.ReturnTaskState
                owner as DeductionSummary
                // This branch needs the hosting MainActivity; under any other activity, or none,
                // it returns at once, skipping both the navigation and the analytics below.
                val mainActivity = owner.activity as? MainActivity
                    ?: return

                when (resultTaskState) {
                    DeductionSummary.ReturnTaskState.Home -> owner.openLinkedPage()
                    DeductionSummary.ReturnTaskState.Receive -> {

                        // Before the History tab is selected, the last DonationHistoryFragment in
                        // the activity's fragment list, if any, is refreshed; with none present
                        // only the tab changes.
                        val existingFragment = mainActivity.supportFragmentManager.fragments
                            .filterIsInstance<DonationHistoryFragment>()
                            .lastOrNull()
                        existingFragment?.refresh()
                        mainActivity.selectTab(MainTab.HISTORY)
                    }
                    DeductionSummary.ReturnTaskState.Review -> {
                        val existingFragment = mainActivity.supportFragmentManager.fragments
                            .filterIsInstance<ReviewTabsFragment>()
                            .lastOrNull()
                        // Likewise the last ReviewTabsFragment, if present, runs handleExit before
                        // the Review tab is selected.
                        existingFragment?.handleExit()
                        mainActivity.selectTab(MainTab.REVIEW)
                    }
                    DeductionSummary.ReturnTaskState.Request -> mainActivity.selectTab(MainTab.MANAGE)
                    DeductionSummary.ReturnTaskState.Deduction -> owner.openLinkedPage()
                    // Login opens LoginActivity from the fragment's context instead of changing
                    // tabs.
                    DeductionSummary.ReturnTaskState.Login -> owner.startActivity(Intent(owner.requireContext(), LoginActivity::class.java), null)
                    DeductionSummary.ReturnTaskState.Contribute -> owner.openLinkedPage()
                    DeductionSummary.ReturnTaskState.DeductionLimit -> owner.openLinkedPage()
                }

                // Every state except Login is tracked as a home card: Home is tracked as Donate,
                // while Contribute and DeductionLimit both fall to the else branch and are tracked
                // as Manage.
                if(resultTaskState != DeductionSummary.ReturnTaskState.Login){
                    val homeCard = when (resultTaskState) {
                        DeductionSummary.ReturnTaskState.Home -> HomeCard.Donate
                        DeductionSummary.ReturnTaskState.Receive -> HomeCard.Receive
                        DeductionSummary.ReturnTaskState.Review -> HomeCard.Review
                        DeductionSummary.ReturnTaskState.Request -> HomeCard.Request
                        DeductionSummary.ReturnTaskState.Deduction -> HomeCard.Deduction
                        else -> HomeCard.Manage
                    }
                    owner.firebaseAnalyticsDispatcher.trackHomeCard(homeCard)
                }

            }
            6 -> {
                val customerId = p1 as LoginResponseInterface

                owner as LoginRepository
                // Only the hashed customer id from the login response is saved.
                owner.saveCustomerId(customerId.hashCustomerId)
            }
            7 -> {
                val success = p1 as Boolean
                owner as OneStopViewModel
                // Each call pushes one Unit into unitSubject.
                owner.unitSubject.accept(Unit)
            }
            8 -> {
                val error = p1 as ApiException
                owner as PasswordChangeFragment
                if (error is PasswordChangeInitValidationError) {

                    // The form's confirm error is one generic unknown-error message passed through
                    // joinMessages, and it is shown only when the error carries a hashCustomerId
                    // or a policyHash; with both null the form gets null and shows no message.
                    val errorMessage = owner.requireContext().joinMessages(
                        messageListOf(owner.getString(R.string.toast_error_unknown))
                    )
                    owner.binding.setFormState(error.run {
                        PasswordChangeFragment.ConfirmErrorMessages(
                            errorMessage.takeIf { hashCustomerId != null || policyHash != null }
                        )
                    })
                } else {
                    // Any other error from starting a password change goes to the shared API error
                    // dialog.
                    DialogUtils.ErrorDialogHelper.showApiError(error, owner.childFragmentManager)
                }
            }
            9 -> {
                owner as OtherDonationHistoryPostingFragment
                // The value is not read; this kind only makes the posting page run handleExit.
                owner.handleExit()
            }
            else -> {
                val error = p1 as ApiException
                owner as PasswordResetFragment
                // For a confirmation code validation error, a generic error dialog appears only
                // when onetimeId is present, while the field messages are set in either case.
                if (error is PasswordConfirmationCodeValidationError) {
                    if (error.onetimeId != null) {
                        DialogUtils.ErrorDialogHelper
                            .showMessageDialog(R.string.toast_error_unknown,
                                owner.childFragmentManager,
                                DialogUtils.MessageType.ERROR)
                    }

                    // A message is built only for a field the error names; a null field stays
                    // null, leaving that input without an error message.
                    val toMessage = owner.requireContext()::toInlineValidationErrorMessage
                    owner.binding.setForm(error.run {
                        PasswordResetFragment.ConfirmationCodeErrorMessages(
                            authCode?.let(toMessage),
                            password?.let(toMessage),
                            password02?.let(toMessage)
                        )
                    })
                } else if (error is ApiStatusCodeError.Authentication) {

                    // The three authentication failures each open the page's auth error dialog and
                    // differ only in its text: unknown error, too many attempts, or timed out.
                    val message = owner.getString(R.string.toast_error_unknown)
                    owner.showAuthErrorDialog(message)
                } else if (error is ApiStatusCodeError.AuthenticationTimesLimit) {
                    owner.showAuthErrorDialog(owner.getString(
                        R.string.toast_error_description_failed_authentication_limit))
                } else if (error is ApiStatusCodeError.AuthenticationTimeOut) {

                    val message = owner.getString(
                        R.string.toast_error_description_authentication_time_out)
                    owner.showAuthErrorDialog(message)
                } else {

                    // Any other error falls back to the shared API error dialog in the page's
                    // child fragment manager.
                    DialogUtils.ErrorDialogHelper.showApiError(error, owner.childFragmentManager)
                }
            }
        }
    }
}
