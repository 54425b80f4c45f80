/*
 * Dispatches one of twelve UI callbacks, chosen by the integer kind given at construction, so a
 * single Function1 type can serve many subscriptions. Each branch casts the incoming value and the
 * target to the types that kind expects, then updates a binding, view model, fragment or activity.
 * Kind 6 turns a loading/empty pair into three visibility values, and the fallback branch starts a
 * filtering update whose response flows into the repository's results. A kind paired with the
 * wrong target type fails at the cast.
 */
package app.callbacks

import android.view.View
import app.callbacks4.FormAdapter
import app.callbacks5.ActionConsumerD
import app.callbacks6.ResponseMapper2
import app.callbacks6.SearchConditionViewModel
import app.calendar.listeners.MonthlyCalendarFragment
import app.data.WithholdingSlipViewModel
import app.databinding.TextCheckBinding
import app.dialog.DialogUtils
import app.donation.DonationHistoryFragment
import app.donation.ui.OtherDonationHistoryViewModel
import app.donationhistory.ActionDispatchInvokerWithCases
import app.donationhistory.ResponseMapper
import app.filtering.FilteringViewModel
import jp.telrelia.app.ui.onestop.OneStopActivity
import app.onestop.cardscan.OneStopCardScanFragment
import app.meltaren.MeltaRenFragment
import com.gojuno.koptional.None as ResetEvent
import app.passwordreset.PasswordResetFragment
import app.rx.RxUtils
import app.teltevo.SearchConditionMapper
import app.util.AppUtils
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import onestop.OneStopViewModel

/** Runs the callback selected by [kind] against [target]. */
@Suppress("INACCESSIBLE_TYPE")
class ActionHandler(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    /**
     * Every branch ends at the same return of Unit, so callers get no result, and each branch
     * casts the value before any side effect runs.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
        0 -> {
            // This is a non-null cast, so a null value throws here before the binding changes.
            val isChecked = value as Boolean
            val binding = target as TextCheckBinding
            binding.setChecked(isChecked)
            // Forces the binding to apply the new checked state now instead of on the next frame.
            binding.executePendingBindings()
        }
        // The keyboard is hidden only when the adapter's container is non-null.
        1 -> {
            val isOpen = value as Boolean?
            (target as FormAdapter).container?.let { AppUtils.hideKeyboard(it) }
        }
        2 -> {
            val list = value as List<SearchConditionItemInterface>
            (target as SearchConditionViewModel).run {
                // Loading is switched off before the mapped conditions are published.
                loading.accept(false)
                // Every item is mapped with the shipping refine type, and an empty list publishes
                // an empty list.
                publishConditions(list.map { SearchConditionMapper.toThirdItem(it, SearchConditionRefineType.SHIPPING_TYPE) })
            }
        }
        3 -> {
            val unit = value as ResetEvent?
            (target as DonationHistoryFragment).otherHistoryViewModel
                .reload()
        }
        4 -> {
            val exception = value as ApiException
            (target as app.rx.mapping.DonationHistoryFragment).childFragmentManager.let { fm ->
                DialogUtils.ErrorDialogHelper.showErrorDialog(exception, fm)
            }
        }
        5 -> {
            val it = value as Unit?
            (target as MonthlyCalendarFragment).binding.setVisible(false)
        }
        6 -> {
            // Loading takes precedence over empty, so a pair of (true, true) shows only the
            // progress indicator.
            val (loading, empty) = value as Pair<Boolean, Boolean>
            (target as WithholdingSlipViewModel).run {
                when {
                    loading -> {
                        progressVisibility.value = View.VISIBLE
                        contentVisibility.value = View.INVISIBLE
                        emptyVisibility.value = View.INVISIBLE
                    }
                    empty -> {
                        progressVisibility.value = View.INVISIBLE
                        emptyVisibility.value = View.VISIBLE
                        contentVisibility.value = View.INVISIBLE
                    }
                    else -> {
                        // In each case exactly one of the three visibility values is VISIBLE.
                        progressVisibility.value = View.INVISIBLE
                        emptyVisibility.value = View.INVISIBLE
                        contentVisibility.value = View.VISIBLE
                    }
                }
            }
        }
        7 -> {
            val exception = value as ApiException
            (target as OneStopViewModel).run {
                // The error is emitted before loading is cleared, so subscribers see them in that
                // order.
                apiErrorSubject.accept(exception)
                loadingSubject.accept(false)
            }
        }
        8 -> {
            val it = value as Unit?
            (target as MeltaRenFragment).run {
                // A new fragment is built on each call. If the activity is not a OneStopActivity, it is
                // never shown.
                val fragment = OneStopCardScanFragment()
                (activity as? OneStopActivity)?.showScreen(fragment)
            }
        }
        9 -> {
            val exception = value as ApiException?
            (target as DonationHistoryOtherPostingActivity).run {
                // Result code 4 is set before finishing so the calling activity receives it.
                setResult(4)
                finishAfterTransition()
            }
        }
        10 -> {
            val strength = value as String
            (target as PasswordResetFragment).let { f ->
                f.viewModel.navigator.checkStrength(
                    PasswordStrengthRequestParams.Reissue(strength, f.onetimeId)
                )
            }
        }
        else -> {
            // Any kind outside 0 to 10 lands here, so the target must be a FilteringViewModel.
            val map = value as Map<FilteringConditionParameterName, String>
            (target as FilteringViewModel).run {
                (stateStore.holder().id.get() as String?)?.let {
                    val repository = preferences
                    // The response is mapped and handed to the repository's results, and the
                    // subscription joins the repository's disposables so it is cleared with them.
                    RxUtils.subscribeOn(repository.api.update(it, map), "subscribeOn(...)")
                        .map(ResponseMapper(0, ResponseMapper2(1)))
                        .subscribe(ActionConsumerD(1, ActionDispatchInvokerWithCases(0, repository.results)))
                        .addTo(repository.disposables)
                }
            }
        }
        }
        return Unit
    }
}
