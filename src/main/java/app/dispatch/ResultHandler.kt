/*
 * Acts as a one-argument function whose branch is chosen by what, with fragment cast to a
 * different type in each branch. The branches show an API error dialog, send a settings tab event,
 * and toggle a delivery receipt flag on a shipping order detail dialog. Others report a shop
 * detail error, open the one-stop activity, or look up a list in a map. Branches 0 to 8 return
 * Unit, and any other what goes to the map lookup, which returns a list. A value or fragment of
 * the wrong type throws ClassCastException.
 */
package app.dispatch

import android.content.Intent
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.ProductDetailDialog as ShippingOrderDetailDialogFragment
import app.calendar.listeners.YearMonthComparator
import app.dialog.DialogUtils.ErrorDialogHelper
import app.functions.DeductionSummary
import app.callbacks5.HomeViewModel
import app.home.tab.DispatchActionReference
import app.callbacks6.SearchFragment
import app.model.shipping.MonthViewItemComparator
import app.model.shipping.ZenneRoAnnualViewItem as ZenneRoViewItem
import app.onestop.orderlist.OneStopOrderListFragment
import app.flux3.BaseActionCreator
import app.search.result.SuggestionErrorHandler
import search.suggestion.SetKeywordSuggestionResultConstructor
import app.shopdetail.ShopDetailViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.login.HashCustomerIdInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.password.reissue.PasswordConfirmResponseInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.main.MainEvent
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Handles one of several results, chosen by [what], for [fragment]. */
class ResultHandler(
    val what: Int,
    val fragment: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.what) {
            0 -> {
                val error = value as ApiException
                val viewModelActivity = this.fragment as ProductReviewListFragment
                // The dialog goes through the fragment's child fragment manager, so it is tied to
                // the fragment rather than the activity.
                ErrorDialogHelper.show(
                    error,
                    viewModelActivity.childFragmentManager
                )
                Unit
            }
            1 -> {
                // The cast only checks that the value is Unit; it is not used otherwise.
                value as Unit
                val homeViewModel = this.fragment as HomeViewModel
                homeViewModel.tabSelectEvent.accept(MainEvent.SETTINGS)
                Unit
            }
            5 -> {
                value as Unit

                // item is read through the class rather than the instance, so the toggled flag is
                // shared by every instance.
                val originalItem = ShippingOrderDetailDialogFragment.item
                // A null flag counts as false, so null or false becomes true, and true becomes
                // false.
                val newIsChecked = !(originalItem.deliveryReceiptCheckFlg ?: false)
                val newItem = ShippingOrderDetailDialogFragment.item.withDeliveryReceiptCheckFlag(newIsChecked)
                ShippingOrderDetailDialogFragment.item = newItem
                val b = this.fragment as ShippingOrderDetailDialogFragment
                // Rebinding passes the updated item to the layout so the view shows the new flag.
                b.binding.setOrder(ShippingOrderDetailDialogFragment.item)
                Unit
            }
            6 -> {
                val error = value as ApiException
                val b = this.fragment as ShopDetailViewModel
                // Loading is cleared before the error is emitted, so errorSubject subscribers see
                // loading already stopped.
                b.isLoading.accept(false)
                b.errorSubject.accept(error)
                Unit
            }
            8 -> {
                // The start date-time value is only type-checked; the intent is built from the
                // fragment's year and shop instead.
                value as OneStopApplicationStartDateTimeInterface
                val fragment = this.fragment as OneStopOrderListFragment

                val context = fragment.requireContext()
                val selectedYear = fragment.year
                val shopId = fragment.shopListItem.shopId

                // The extras use string keys, so the receiving activity must read them under
                // exactly these names.
                val intent = Intent(context, OneStopActivity::class.java).apply {
                    putExtra("isNeedOrderBatchSelect", true)
                    putExtra("year", selectedYear)
                    putExtra("shopId", shopId)
                }
                fragment.startActivity(intent, null)
                Unit
            }
            else -> {
                // Here fragment is used as the map key; a missing key or a null entry gives an
                // empty list, and a non-list entry throws.
                val map = value as Map<*, *>
                (map[this.fragment as FormItemInterface] as List<*>?) ?: emptyList<Any?>()
            }
        }

    }

}
