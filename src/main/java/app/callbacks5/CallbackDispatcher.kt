package app.callbacks5

import actions.TodoErrorHandler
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
import app.model.shipping.ZenneRoViewItem
import app.onestop.ui.OneStopTermViewModel
import com.orhanobut.logger.Logger
import handlers.SuccessHandler
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import itemlist.ItemListFragment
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
import todo.TodoRequestSource

// Runs the callback selected by kind against the captured target.
class CallbackDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any {
    /**
     * Each kind expects its own types for p1 and target, and a mismatch throws ClassCastException.
     * Kind 6 returns a Boolean and every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val mode = p1 as OneStopModeInterface
                val viewModel = target as HomeViewModel
                // The whole mode is pushed first, then the two selection flags read from it.
                viewModel.oneStopMode.accept(mode)
                viewModel.oneStopModeSelected.accept(mode.isOneStopModeSelected)
                viewModel.donationCertificateApplyModeSelected.accept(mode.isDonationCertificateApplyModeSelected)
                Unit
            }
            1 -> {
                val summary = target as DeductionSummary
                // The reference is cleared after disposing, and the safe call makes a repeated
                // call do nothing more.
                summary.refreshDisposable?.dispose()
                summary.refreshDisposable = null
                Unit
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                val yearMonth = pair.first as YearMonth
                if (pair.second as Boolean) {
                    val adapter = (target as ZenneRoFragment).recyclerViewAdapter
                    val monthAdapter = adapter.monthAdapters[yearMonth]
                    if (monthAdapter != null) {
                        // The list is rebuilt only when the pair's flag is true and the month
                        // already has an adapter. Otherwise nothing changes.
                        val items = ArrayList<ZenneRoViewItem>()
                        // drop the item with this id and append the footer item
                        items.addAll(monthAdapter.currentItems().filter { it.id() != 2131297335 })
                        items.add(ZenneRoViewItem.Footer)
                        monthAdapter.updateItems(items)
                    }
                }
                Unit
            }
            3 -> {
                val error = p1 as ApiException
                DialogUtils.showError(error, (target as ShippingDetailFragment).childFragmentManager)
                Unit
            }
            4 -> {
                val year = p1 as String
                val fragment = target as ManageFragment
                val latestYear = fragment.yearViewModel().yearRange.last
                // Contents are cleared before the spinner moves to the new year and the to-do list
                // and shop list are reloaded for it.
                fragment.resetContents()
                // years are listed newest first
                fragment.binding.yearSpinner.setSelection(latestYear - year.toInt(), false)
                val selectedYear = fragment.selectedYear()
                val repository = fragment.manageViewModel().todoRepository
                // Any exception while building or subscribing the request is swallowed, so the
                // button state and shop list below are still updated.
                try {
                    val api = repository.api
                    val single = Single.create(TodoRequestSource(api, selectedYear))
                    single.subscribeOn(Schedulers.io())
                        .map(FunctionAdapter(3, ResponseMapper(1)))
                        .subscribe(
                            ConsumerAdapter(2, SuccessHandler(6, repository)),
                            ResultConsumer(3, TodoErrorHandler(repository, 0, selectedYear))
                        )
                        .addTo(repository.disposables)
                } catch (e: Exception) {
                }
                // The current year is taken in the Tokyo zone, so the result does not depend on
                // the device time zone.
                val currentYear = ZonedDateTime.now(TokyoZone.zone).year
                // The button is active only when the selected year is at least two years back.
                // With current year N, N-2 is active and N-1 is not.
                fragment.binding.todoLayout.applyButton.setActive(currentYear - fragment.selectedYear().toInt() >= 2)
                val shopListLoader = fragment.shopListViewModel().shopListLoader
                shopListLoader.load(shopListLoader.requestFactory.create(fragment.selectedYear().toInt()))
                Unit
            }
            5 -> {
                val activity = target as DetectWithholdingSlipActivity
                // Without camera permission, the activity returns result 1 and finishes.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    activity.setResult(1)
                    activity.finish()
                }
                val binding = activity.binding
                val viewModel = activity.viewModel
                binding.cameraView.takePicture(viewModel, viewModel.imageCapturedCallback)
                Unit
            }
            6 -> {
                val shouldHighlight = target as Ref.BooleanRef
                val htmlUnref = p1 as Pair<*, *>
                (htmlUnref.second as Boolean) && shouldHighlight.element
            }
            7 -> {
                val items = p1 as List<*>
                (target as ItemListFragment).listState.items = items
                Unit
            }
            8 -> {
                val badge = p1 as OptionalValue<*>?
                if (badge != null) {
                    val activity = target as AtokaraActivity
                    val response = badge.toNullable() as BadgeResponseInterface?
                    val binding = activity.binding
                    // An empty optional leaves the badge untouched. A cart count of zero or less
                    // hides it.
                    if (response != null) {
                        binding.header.cartButton.badge.visibility = if (response.atokaraCart <= 0) View.GONE else View.VISIBLE
                    }
                }
                Unit
            }
            9 -> {
                val fragment = target as OrderDetailFragment
                // If the fragment has no context, nothing is started.
                val context = fragment.context ?: return Unit
                val year = fragment.year
                val shopId = fragment.shopId
                val orderListItem = fragment.orderListItem
                val orderId = orderListItem.orderId
                val intent = Intent(context, OneStopActivity::class.java)
                intent.putExtra("isNeedOrderBatchSelect", false)
                intent.putExtra("year", year)
                intent.putExtra("shopId", shopId)
                // The single order goes out as a one-element list, with batch selection turned
                // off.
                intent.putExtra("orderIdList", arrayListOf(orderId))
                fragment.startActivity(intent, null)
                Unit
            }
            else -> {
                // The value is only logged, and completion is signalled regardless of it.
                val value = p1 as OptionalValue<*>?
                Logger.d(value)
                (target as OneStopTermViewModel).events.accept(Unit)
                Unit
            }
        }
    }
}
