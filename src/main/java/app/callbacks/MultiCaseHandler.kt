/*
 * Packs many small callbacks behind one (Any?) -> Any function. The case number given at
 * construction picks a branch, and invoke casts the stored target and the incoming argument to
 * that branch's types. Most branches update views, relays or view models, navigate, or show error
 * dialogs, and return Unit. Cases 8 and 11 instead return a Completable and a merged set. The
 * fallback handles registration errors, putting email validation messages on screen and showing a
 * dialog for any other error.
 */
package app.callbacks

import app.onestop2.NinshoViewModel as CardScanViewModel
import cardverify.CameraVerifyingFragment
import cardverify.CardVerifyingFragment
import app.databinding.TextCheckBinding as CheckboxItemBinding
import app.dialog.DialogUtils as MessageDialogFragment
import app.search.ui.SearchResultFragment as DonationListFragment
import historyfilter.DonationHistoryFilterViewModel
import io.reactivex.Completable
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.SessionId
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment
import jp.telrelia.app.ui.registration.RegistrationActivity
import onestoprequest.OneStopRequestViewModel
import app.ui.passwordchange.PasswordChangeFragment
import tracking.TrackingSession
import util.ErrorSupplier
import util.RelayUtils

/**
 * Runs one of several callbacks on [target], chosen by [caseIndex].
 */
class MultiCaseHandler(
    val caseIndex: Int,
    val target: Any
) : (Any?) -> Any {

    /**
     * Cases 9, 12, 15 and 16 never read p1.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val adapter = target as CheckboxItemBinding
                adapter.setChecked(p1 as Boolean)
                adapter.executePendingBindings()
            }
            1 -> {
                val builder = p1 as BrowsingValues.Builder
                // Wraps the session's sessionId in a SessionId and sets it on the builder passed
                // in.
                builder.sessionId(SessionId((target as TrackingSession).sessionId))
            }
            4 -> {
                val error = p1 as ApiException
                val fragment = target as DonationListFragment
                MessageDialogFragment.showError(error, fragment.childFragmentManager)
                // Stops the pull-to-refresh spinner after the error dialog, so a failed load does
                // not leave it running.
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            6 -> {
                // Generic casts are unchecked at runtime, so any list passes this cast and is
                // assigned to the adapter's items.
                val result = p1 as List<Nothing>
                (target as ManageOneStopFragment).adapter.items = result
            }
            8 -> {
                val e = p1 as Throwable
                // target is treated as a Throwable-to-Throwable function and handed with the error
                // to ErrorSupplier; the Completable is returned instead of Unit.
                return Completable.error(ErrorSupplier(target as (Throwable) -> Throwable, e))
            }
            9 -> {
                // This bare cast smart-casts target, so the next two lines use it as the view
                // model without casting again.
                target as CardScanViewModel
                target.busyRelay.accept(false)
                target.setScanning(false)
            }
            11 -> {
                // Builds a new insertion-ordered set with target's elements first, then p1's;
                // duplicates keep their first position, so {a, b} plus [b, c] gives {a, b, c}.
                return with(LinkedHashSet<Any?>()) {
                    addAll(target as Set<*>)
                    addAll(p1 as List<*>)
                    this
                }
            }
            12 -> {
                val adapter = target as OneStopRequestViewModel
                // Finishes with the view model's own current resultType.
                adapter.finish(adapter.resultType)
            }
            13 -> {
                val e = p1 as ApiException
                val activity = target as DonationHistoryOtherDetailActivity
                MessageDialogFragment.showError(e, activity.supportFragmentManager)
            }
            14 -> {
                val newPasswordStr = p1 as String
                with(target as PasswordChangeFragment) {
                    // Each call sends the typed password, hashed customer id and policy hash for a
                    // separate strength check.
                    viewModel.passwordStrengthRepository.checkStrength(
                        PasswordStrengthRequestParams.Change(
                            newPasswordStr,
                            policyViolationUserInfo.hashCustomerId,
                            policyViolationUserInfo.policyHash
                        )
                    )
                }
            }
            15 -> {
                (target as DonationHistoryOtherPostingActivity).run {
                    // Result code 3 is set before finishing so the caller receives it when this
                    // activity closes.
                    setResult(3)
                    finishAfterTransition()
                }
            }
            16 -> {
                (target as CardVerifyingFragment).let {
                    it.parentFragmentManager.beginTransaction().let {
                        // Adding to the back stack lets back undo the replacement.
                        it.addToBackStack(null)
                        it.replace(R.id.verifying_card_from_camera, CameraVerifyingFragment())
                        it.commit()
                    }
                }
            }
            17 -> {
                val response = p1 as DonationHistoryListFilteringConditionResponse
                // Pushes the loaded conditions into the filteringCondition relay through
                // RelayUtils.update.
                RelayUtils.update((target as DonationHistoryFilterViewModel).filteringCondition, response)
            }
            else -> {
                val error = p1 as ApiException
                val registrationActivity = target as RegistrationActivity

                // Dismissed first, so the indicator closes on every path below, including the
                // early return.
                registrationActivity.loadingIndicator().dismiss()
                val detailError = error as? ApiStatusCodeError.ApiDetailError
                // Only a detail error wrapping Validation is shown inline; any other ApiException
                // goes to the error dialog.
                if (detailError != null && detailError.error is ApiStatusCodeError.Validation) {
                    // A validation error carrying no email messages returns here, with nothing
                    // shown beyond the dismissed indicator.
                    val email = detailError.detail.email ?: return Unit
                    // Messages are joined with line breaks, and the binding is flushed so the
                    // layout is current before scrolling to the top.
                    registrationActivity.binding().setText(email.joinToString("\n"))
                    registrationActivity.binding().executePendingBindings()
                    registrationActivity.binding().scrollView.scrollTo(0, 0)
                } else {
                    MessageDialogFragment.showError(error, registrationActivity.supportFragmentManager)
                }
            }
        }
        return Unit
    }
}
