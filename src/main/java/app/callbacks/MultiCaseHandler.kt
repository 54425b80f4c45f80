package app.callbacks

import adapters.FunctionConsumer
import app.onestop2.NinshoViewModel as CardScanViewModel
import cardverify.CameraVerifyingFragment
import cardverify.CardVerifyingFragment
import app.databinding.TextCheckBinding as CheckboxItemBinding
import app.dialog.DialogUtils as MessageDialogFragment
import donationinfo.DonationInfoMapper
import donationinfo.DonationInfoRepository
import donationinfo.RelayForwarder
import app.search.ui.SearchResultFragment as DonationListFragment
import functions.RelayFunction
import historyfilter.DonationHistoryFilterViewModel
import home.ContributionProgress
import home.DeductionProgress
import home.HomeFragment
import app.config.HomeState
import home.ReviewProgress
import home.TodoProgress
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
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
import onestop.ManageOneStopAppSelectFragment
import app.onestop2.OneStopViewModel as OneStopOrderViewModel
import onestoprequest.OneStopRequestViewModel
import orderflow.OrderCallbacks
import app.ui.passwordchange.PasswordChangeFragment
import app.ui.ConsumerAdapter
import repository.MapperFunction
import repository.RelayCallback
import repository.TaxSavingRequest
import rxadapter.ConsumerWrapper
import rxoptional.OptionalObservables
import summary.SummaryFragment
import summarydata.SummaryRequest
import taxsaving.OptimalTaxSavingFragment
import tracking.TrackingSession
import util.ErrorMessages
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
     * Each case casts target and p1 to fixed types, so a caseIndex paired with the wrong objects
     * throws ClassCastException. Cases 8, 11 and the early exit in the else branch aside, the
     * result is Unit.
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
                builder.sessionId(SessionId((target as TrackingSession).sessionId))
            }
            2 -> {
                val manageOptimalTaxSavingsViewModel = (target as OptimalTaxSavingFragment).viewModel
                manageOptimalTaxSavingsViewModel.setState(true)
                val repository = manageOptimalTaxSavingsViewModel.repository
                // The previous request is disposed and cleared before a new one starts, so its
                // result no longer reaches resultRelay.
                repository.currentRequest?.dispose()
                repository.currentRequest = null
                // The Initial request is emitted on the computation scheduler. Its disposable
                // belongs to the repository, not the fragment.
                val disposable = Single.just(TaxSavingRequest.Initial)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(ConsumerWrapper(4, RelayFunction(repository.resultRelay)))
                disposable.addTo(repository.disposables)
                manageOptimalTaxSavingsViewModel.setError(null)
            }
            3 -> {
                val state = p1 as HomeState
                val fragment = target as HomeFragment
                val result = state.detail
                // The binding is filled only when detail is present and Y() is non-null. The
                // refresh indicator and loading flag below are reset in either case.
                if (result != null && fragment.Y() != null) {
                    val binding = fragment.binding
                    binding.setCustomerName(result.customerName)
                    val deduction = result.deduction
                    binding.setDeduction(DeductionProgress(deduction.deductionLimit, deduction.orderPriceTotal, fragment.isAmountHidden()))
                    val contribution = result.contribution
                    binding.setContribution(ContributionProgress(contribution.donationDenom, contribution.donationNumer, fragment.isAmountHidden()))
                    val review = result.review
                    binding.setReview(ReviewProgress(review.reviewDenom, review.reviewNumer, fragment.isAmountHidden()))
                    val todo = result.todo
                    binding.setTodo(
                        when {
                            // showOneStop wins over showDonationCertificate when both are set.
                            state.showOneStop ->
                                TodoProgress(todo.oneStop.oneStopDenom, todo.oneStop.oneStopNumer, fragment.isAmountHidden())
                            state.showDonationCertificate ->
                                TodoProgress(todo.donationCertificate.donationCertificateDenom, todo.donationCertificate.donationCertificateNumer, fragment.isAmountHidden())
                            else -> {
                                val flag1 = if (todo.taxReturn.taxReturnDenom > 0L) 1L else 0L
                                val taxReturnFix = if (flag1 != 0L) todo.taxReturn.taxReturnFix else 0L
                                TodoProgress(flag1, taxReturnFix, fragment.isAmountHidden())
                            }
                        }
                    )
                    // A null deductionLimit marks the limit as unset. DeductionProgress above
                    // still receives the null.
                    binding.setDeductionLimitUnset(result.deduction.deductionLimit == null)
                    binding.executePendingBindings()
                }
                val layout = fragment.binding.swipeRefresh
                // isRefreshing is written only when the indicator is currently showing.
                if (layout.isRefreshing) {
                    layout.isRefreshing = false
                }
                fragment.binding.setLoading(false)
            }
            4 -> {
                val error = p1 as ApiException
                val fragment = target as DonationListFragment
                MessageDialogFragment.showError(error, fragment.childFragmentManager)
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            5 -> {
                val error = p1 as ApiException
                val manageOneStopAppSelectViewModel = target as ManageOneStopAppSelectFragment
                // Empty items are submitted only before the first successful load, so a later
                // error keeps the existing list.
                if (!manageOneStopAppSelectViewModel.isLoaded) {
                    manageOneStopAppSelectViewModel.recyclerViewAdapter.submitItems(emptyList(), 0, false)
                }
                manageOneStopAppSelectViewModel.binding.setLoading(false)
                manageOneStopAppSelectViewModel.binding.swipeRefresh.isRefreshing = false
                MessageDialogFragment.showError(error, manageOneStopAppSelectViewModel.childFragmentManager)
            }
            6 -> {
                val result = p1 as List<Nothing>
                (target as ManageOneStopFragment).adapter.items = result
            }
            7 -> {
                with((target as SummaryFragment).viewModel) {
                    setState(true)
                    val repository = this.repository
                    // Any pending request is cancelled before the Initial request is sent.
                    repository.cancelRequest()
                    val disposable = Single.just(SummaryRequest.Initial)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(FunctionConsumer(6, RelayForwarder(1, repository.resultRelay)))
                    disposable.addTo(repository.disposables)
                    setError(null)
                }
            }
            8 -> {
                val e = p1 as Throwable
                // The failure is returned as an erroring Completable instead of Unit.
                return Completable.error(ErrorSupplier(target as (Throwable) -> Throwable, e))
            }
            9 -> {
                target as CardScanViewModel
                target.busyRelay.accept(false)
                target.setScanning(false)
            }
            10 -> {
                val result = p1 as OneStopOrderListResponseInterface
                target as OneStopOrderViewModel
                // The first emission is skipped. Only the next unwrapped selection is handled,
                // after which take(1L) ends the subscription.
                target.orderSelection.changes().skip(1L)
                    .let { OptionalObservables.unwrap(it) }.take(1L)
                    .subscribeBy(onNext = OrderCallbacks(8, target))
                    .addTo(target.disposables)
                // The list uses selectedOrderIds as they are at this moment.
                val list = result.createOrderListDonationPersonalInfoList(target.selectedOrderIds)
                val repository = target.repository
                val disposable = Single.just(DonationInfoRepository.Request(list))
                    .map(MapperFunction(2, DonationInfoMapper))
                    .subscribe(ConsumerAdapter(3, RelayCallback(1, repository.resultRelay)))
                disposable.addTo(repository.disposables)
            }
            11 -> {
                // LinkedHashSet keeps insertion order and drops duplicates. The set {a, b} plus
                // the list [b, c] gives [a, b, c].
                return with(LinkedHashSet<Any?>()) {
                    addAll(target as Set<*>)
                    addAll(p1 as List<*>)
                    this
                }
            }
            12 -> {
                val adapter = target as OneStopRequestViewModel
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
                    viewModel.passwordInput.q(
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
                    // Result code 3 is returned to the caller before the activity finishes.
                    setResult(3)
                    finishAfterTransition()
                }
            }
            16 -> {
                (target as CardVerifyingFragment).let {
                    it.parentFragmentManager.beginTransaction().let {
                        it.addToBackStack(null)
                        it.replace(R.id.verifying_card_from_camera, CameraVerifyingFragment())
                        it.commit()
                    }
                }
            }
            17 -> {
                val response = p1 as DonationHistoryListFilteringConditionResponse
                RelayUtils.update((target as DonationHistoryFilterViewModel).filteringCondition, response)
            }
            else -> {
                // Any caseIndex from 18 up, or below 0, lands here.
                val error = p1 as ApiException
                val registrationActivity = target as RegistrationActivity

                // The indicator is hidden first, so every path below leaves it hidden.
                registrationActivity.loadingIndicator().hide()
                val detailError = error as? ApiStatusCodeError.ApiDetailError
                // Only validation detail errors are shown inline. Every other ApiException goes to
                // an error dialog.
                if (detailError != null && detailError.error is ApiStatusCodeError.Validation) {
                    // A validation error without an email detail returns with no message and no
                    // dialog.
                    val email = detailError.detail.email ?: return Unit
                    registrationActivity.binding().setEmailError(ErrorMessages.join(registrationActivity, email))
                    registrationActivity.binding().executePendingBindings()
                    // Scrolls to the top so the email error is brought into view.
                    registrationActivity.binding().scrollView.scrollTo(0, 0)
                } else {
                    MessageDialogFragment.showError(error, registrationActivity.supportFragmentManager)
                }
            }
        }
        return Unit
    }
}
