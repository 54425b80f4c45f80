/*
 * Runs a side effect on context, chosen by sourceId, after casting context to the type that branch
 * expects, and returns nothing. Each branch also casts p1, so a wrong pairing throws
 * ClassCastException. Any sourceId outside 0 to 8 matches no branch and does nothing.
 */
package app.belrora

import actions.ResultAcceptSwitch
import android.content.Intent
import app.api.DispatchingFunction
import app.calendar.listeners.ProductDetailDialog
import app.callbacks5.ActionConsumerY
import app.callbacks5.HomeViewModel
import app.callbacks5.RegistrationCallback
import app.dialog.DialogUtils
import app.dispatch.FunctionAdapter
import com.gojuno.koptional.Optional as Event
import app.passwordreset.EldeZaFragment
import app.predicate.ReviewListViewModel
import app.todo.TodoViewModel
import app.ui.fragment2.OneStopOrderStatusFragment
import app.util.NameSplitter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.home.HomeDetailInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity
import kotlin.jvm.internal.Ref

class ViewActionCallback(
    val sourceId: Int,
    val context: Any
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (sourceId) {
            0 -> with (context as BelroRaFragment) {
                val enabled = p1 as Boolean
                // If binding is null, the button update is skipped.
                binding?.let { it.topBar.rightNavigationButton.isEnabled = enabled }
            }
            1 -> with (context as HomeViewModel) {
                val event = p1 as Event<HomeDetailInterface>
                // The year selector is closed before the new detail is pushed, so observers of the
                // detail already see it closed.
                isYearSelectorOpen = false
                homeDetail.accept(event)
            }
            2 -> with (context as ProductDetailDialog) {
                val event = p1 as Unit
                // This only marks that a refresh is needed; the Unit argument carries no data.
                needsRefresh = true
            }
            3 -> with (context as TodoViewModel) {
                val event = p1 as Event<ToDoResponseInterface>
                // Only a present response updates the top item, and each null check keeps the
                // current value. The event is forwarded even when it is empty.
                event.toNullable()?.let { todoResponse ->
                    setApplyTopBaseViewItem(
                        applyTopBaseViewItem.viewYear,
                        todoResponse.taxReturnCompleteCheck ?: applyTopBaseViewItem.isFinalTaxReturnComplete,
                        todoResponse.donationCertificateCheck ?: applyTopBaseViewItem.isDonationCertificateReceivedComplete
                    )
                }
                todoResponses.accept(event)
            }
            4 -> with (context as ReviewListViewModel) {
                updateFlags()
            }
            5 -> with (context as DetectWithholdingSlipActivity) {
                val state = p1 as Boolean
                // The Boolean state is not used; the options menu is simply rebuilt.
                invalidateOptionsMenu()
            }
            6 -> with (context as Ref.BooleanRef) {
                val pair = p1 as Pair<*, *>
                // The shared flag is cleared whatever pair arrives.
                element = false
            }
            7 -> with (context as OneStopOrderStatusFragment) {
                // The full name is split into first and last parts, which fill the message's two
                // format arguments.
                val (firstName, lastName) = (p1 as String).let {
                    NameSplitter.split(it)
                }
                DialogUtils.ErrorDialogHelper.newInstance(
                    title = requireContext().getString(R.string.activity_one_stop_order_status_no_one_stop_order, firstName, lastName),
                    subTitle = 2131820717
                )
                    .show(childFragmentManager, OneStopOrderStatusFragment.TAG)
            }
            8 -> with (context as EldeZaFragment) {
                val error = p1 as ApiException
                // The dialog is attached to this fragment's child fragment manager.
                DialogUtils.ErrorDialogHelper.showError(error, childFragmentManager)
            }
        }
    }
}
