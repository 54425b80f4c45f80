/*
 * Runs one of several small callbacks, chosen by the integer kind given at construction, and casts
 * the captured target and the argument to the types that branch expects. Branches push values into
 * a view model's relays, cancel a stored subscription, show an error dialog, combine two flags or
 * start an activity. Kind 6 returns a Boolean and every other branch returns Unit. A target or
 * argument of the wrong type throws ClassCastException at the cast, and any kind other than 0, 1,
 * 3, 6 and 9 falls to the last branch.
 */
package app.callbacks5

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.listeners.ResultConsumer
import app.calendar.listeners.MonthlyCalendarFragment as ZenneRoFragment
import app.calendar.listeners.ProductDetailDialog as ShippingDetailFragment
import app.dialog.DialogUtils
import app.functions.DeductionSummary
import app.mapper.TokyoZone
import app.onestop.ui.OneStopTermViewModel
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity
import kotlin.jvm.internal.Ref
import app.ui.ConsumerAdapter
import app.rx.mapping.ResponseMapper
import com.gojuno.koptional.Optional as OptionalValue
import app.ui.fragment2.OneStopOrderStatusFragment as OrderDetailFragment
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import app.callbacks3.FunctionAdapter

// Runs the callback selected by kind against the captured target.
class CallbackDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // The whole mode is pushed first, then the two selection flags read from that same
                // object.
                val mode = p1 as OneStopModeInterface
                val viewModel = target as HomeViewModel
                viewModel.oneStopMode.accept(mode)
                viewModel.oneStopModeSelected.accept(mode.isOneStopModeSelected)
                viewModel.donationCertificateApplyModeSelected.accept(mode.isDonationCertificateApplyModeSelected)
                Unit
            }
            1 -> {
                val summary = target as DeductionSummary
                // Disposing and then nulling the stored subscription stops any refresh still
                // running, and the safe call skips the dispose when the field is already null.
                summary.refreshDisposable?.dispose()
                summary.refreshDisposable = null
                Unit
            }
            3 -> {
                val error = p1 as ApiException
                DialogUtils.showError(error, (target as ShippingDetailFragment).childFragmentManager)
                Unit
            }
            6 -> {
                // Gives true only when the pair's second element is true and the captured flag is
                // set; for example, (x, true) with the flag false gives false. The flag is read at
                // call time, so later writes to the Ref take effect.
                val shouldHighlight = target as Ref.BooleanRef
                val htmlUnref = p1 as Pair<*, *>
                (htmlUnref.second as Boolean) && shouldHighlight.element
            }
            9 -> {
                val fragment = target as OrderDetailFragment
                // Without an attached context no Intent can be built, so the branch returns Unit
                // and nothing is started.
                val context = fragment.context ?: return Unit
                val year = fragment.year
                val shopId = fragment.shopId
                val orderListItem = fragment.orderListItem
                val orderId = orderListItem.orderId
                val intent = Intent(context, OneStopActivity::class.java)
                intent.putExtra("isNeedOrderBatchSelect", false)
                intent.putExtra("year", year)
                intent.putExtra("shopId", shopId)
                // The one order id goes into a one-element list and batch selection is turned off.
                intent.putExtra("orderIdList", arrayListOf(orderId))
                fragment.startActivity(intent, null)
                Unit
            }
            else -> {
                // The nullable cast accepts a null argument, and the event relay gets Unit whether
                // or not the optional holds a value.
                val value = p1 as OptionalValue<*>?
                Logger.d(value)
                (target as OneStopTermViewModel).events.accept(Unit)
                Unit
            }
        }
    }
}
