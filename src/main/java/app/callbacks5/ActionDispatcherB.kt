/*
 * Applies the same selector-and-target dispatch as a callable that takes one argument, with each
 * branch casting the input and target to the types it needs. Selector 0 returns a Boolean and
 * selector 8 returns a String; every other branch returns Unit. There are no branches for 1 or 2,
 * so those selectors, like any other unmatched value, run the final else branch. The branches
 * update a web tab adapter, swap in the terms web view, refresh withholding-slip amount state,
 * report card-scan failures, format map entries and push loading or refresh signals.
 */
package app.callbacks5

import androidx.recyclerview.widget.LinearLayoutManager
import app.data.WithholdingSlipViewModel
import app.functions.DeductionSummary as HomeFragment
import app.functions.HomeTabFunction
import app.functions.HomeTabPagerAdapter
import app.callbacks6.RefreshPredicate
import app.peltafen.PeltaFenAdapter
import app.mapper.RxUtils as ValueUtils
import app.onboarding.TermsFragment
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.error.OneStopErrorType
import app.onestop2.OneStopViewModel
import app.onestop2.LoadingState as ScanResultListener
import app.onestop3.OneStopInputFragment
import com.gojuno.koptional.Optional as Event
import app.predicate.PredicateAdapter
import app.type.TypeUtils
import app.ui.listeners.BadgeViewModel
import app.home.ui.WebTabFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

@Suppress("UNCHECKED_CAST")
class ActionDispatcherB(private val selector: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val input = p
        return when (selector) {
            // True only when the current deep link type is the MyPage case.
            0 -> {
                (target as HomeViewModel).deepLinkType.value is DeepLinkType.MyPage
            }
            3 -> {
                val list = input as List<Nothing>
                val adapter = (target as WebTabFragment).adapter
                adapter.items = list
                Unit
            }
            4 -> {
                val fragment = target as TermsFragment
                val transaction = fragment.childFragmentManager.beginTransaction()
                // Replaces whatever is in the terms container with the fragment's web view
                // fragment. The transaction is kept off the back stack, so Back does not undo it.
                transaction.replace(R.id.termsWebViewContainer, fragment.webViewFragment)
                transaction.disallowAddToBackStack()
                transaction.commit()
                Unit
            }
            5 -> {
                val event = input as Event<*>
                val amount = event.toNullable() as Long?
                val viewModel = target as WithholdingSlipViewModel
                // An empty event leaves the last paid amount unchanged; only a present value
                // overwrites it.
                if (amount != null) {
                    viewModel.lastAmountPaid = amount
                }
                viewModel.amountTitle.setValue(viewModel.formatAmountLabel(event.toNullable() as Long?, true))
                // The busy flag follows TypeUtils.hasValue applied to the same event.
                viewModel.isBusy.accept(TypeUtils.hasValue(event))
                Unit
            }
            6 -> {
                ValueUtils.currentValue((target as OneStopViewModel).appStore.requestingInput())
                Unit
            }
            7 -> {
                val failure = input as OneStopVerifyingScannedCardResult.Failure
                // A safe cast is used, so an activity that is not a ScanResultListener makes this
                // branch do nothing.
                val listener = (target as OneStopCardScanFragment).activity as? ScanResultListener
                if (listener == null) {
                    Unit
                } else {
                    val combined = failure.getCombinedErrorTypeAndCode()
                    // When the failure supplies a combined error type and code, both are shown;
                    // otherwise the generic other-error group is shown with no code.
                    if (combined != null) {
                        listener.showError(combined.first, combined.second)
                    } else {
                        listener.showError(OneStopErrorType.ErrorGroupOther, null)
                    }
                    Unit
                }
            }
            8 -> {
                // Formats a map entry, guarding against the map containing itself
                val entry = input as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + "=" +
                        (if (value !== map) value.toString() else "(this Map)")
            }
            9 -> {
                val fragment = target as OneStopInputFragment
                // The session timeout is refreshed before the submit state is recomputed.
                fragment.sharedViewModel.refreshSessionTimeout()
                fragment.viewModel.updateSubmitState()
                Unit
            }
            else -> {
                (input as Pair<*, *>).second as Boolean
                (target as BadgeViewModel).loadingSubject.accept(true)
                Unit
            }
        }
    }
}
