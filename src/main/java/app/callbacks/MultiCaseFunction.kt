/*
 * Routes one (Any?) -> Any function to several unrelated callbacks. The case number and receiver
 * are fixed at construction, and each invoke casts the receiver and the argument to the types its
 * branch needs. Several branches clear a loading flag. Only the fallback returns a computed value
 * rather than Unit.
 */
package app.callbacks

import app.databinding.TextCheckBinding as CheckboxItemBinding
import app.dialog.DialogUtils as MessageDialogFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent
import com.trello.rxlifecycle2.RxLifecycle as LifecycleTransformers
import mypage.MyPageViewModel
import ninsho.CardReadingViewModel
import onestop.OneStopStatusFragment
import onestoporder.OneStopOrderViewModel
import onestoprequest.OneStopRequestViewModel
import app.callbacks6.SearchConditionViewModel as PriceSearchViewModel
import app.teltevo.SearchConditionMapper as SearchConditionItemFactory
import app.ui.atokara.SettingsFragment
import app.mapper.RxObservables as ObservableUtils

/**
 * Runs one of several callbacks on [target], chosen by [caseIndex].
 */
class MultiCaseFunction(
    val caseIndex: Int,
    val target: Any
) : (Any?) -> Any {

    /**
     * p1 is read as a different type in each case; cases 3, 5, 7 and 8 ignore it, so any value,
     * null included, works there.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val adapter = target as CheckboxItemBinding
                adapter.setChecked(p1 as Boolean)
                // Pushes the new checked state to the views immediately instead of waiting for the
                // next frame.
                adapter.executePendingBindings()
            }
            1 -> {
                val builder = p1 as TrackingParameter.Builder
                builder.values(target as BrowsingValues)
            }
            2 -> {
                val vm = target as PriceSearchViewModel
                vm.loading.accept(false)
                // Each condition is converted with the PRICE refine type, so three items publish
                // three converted items, and an empty list publishes an empty list.
                vm.publishConditions((p1 as List<SearchConditionItemInterface>).map { scii ->
                    SearchConditionItemFactory.toThirdItem(scii, SearchConditionRefineType.PRICE)
                })
            }
            3 -> {
                (target as MyPageViewModel).loading.accept(false)
            }
            5 -> {
                // Shows a fixed message under the tag "require_to_reload" in the fragment's child
                // fragment manager.
                MessageDialogFragment.showMessage(
                    R.string.local_modified_notification_to_start,
                    (target as OneStopStatusFragment).childFragmentManager,
                    "require_to_reload"
                )
            }
            6 -> {
                // The error is emitted first, then loading is cleared.
                val e = p1 as ApiException
                (target as OneStopOrderViewModel).run {
                    error.accept(e)
                    loading.accept(false)
                }
            }
            7 -> {
                (target as CardReadingViewModel).loading.accept(false)
            }
            8 -> {
                (target as OneStopRequestViewModel).resetState()
            }
            else -> {
                // Every number not handled above, 4 included, lands here. If p1 maps target to
                // ["a"], the result is ["a"], and a missing key gives an empty list, never null.
                return (p1 as Map<FormItemInterface, List<String>>)[target as FormItemInterface] ?: emptyList<String>()
            }
        }
        return Unit
    }
}
