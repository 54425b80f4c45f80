/*
 * Routes one callback to one of several screen or view-model actions. The index fixed at
 * construction picks a branch of invoke, which casts target, and p1 where the branch uses it, to
 * the type it expects. Branches 1 to 3 push flags into relays, 4 and 6 refresh screens, 5 flips a
 * product's favorite flag, 7 shows an API error, 8 pushes a fragment and 10 stores a status. Every
 * other index, including 0 and 9, finishes mail registration, and a target or p1 of the wrong type
 * makes a cast throw.
 */
package app.dispatch

import app.calendar.listeners.ProductDetailDialog
import app.callbacks5.HomeViewModel
import app.checklist.OnestopPrepareFragment
import app.dialog.DialogUtils
import app.home2.HomeFragment
import navigation.FragmentNavigator
import app.onestop.orderlist.OneStopOrderListFragment
import app.onestop.ui.OneStopTermFragment
import app.predicate.ReviewListFragment
import app.rx.mapping.DonationHistoryViewModel
import app.ui.actions.StoreViewModel
import app.ui.fragment2.OneStopOrderStatusFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity

// Callback whose action on [target] is selected by [index].
public class ActivityActionHandler(val index: Int, val target: Any?) : Function1<Any?, Any?> {
  /**
   * Every branch yields Unit, so the return value carries no data and only the side effects
   * matter.
   */
  override public fun invoke(p1: Any?): Any? = when (index) {
    1 -> {
      // p1 is the store's Optional of a Pair whose second value is a Boolean (None, before any
      // result, counts as false). The relay receives its negation, so false emits true.
      val result = ((p1 as com.gojuno.koptional.Optional<*>).toNullable() as Pair<*, *>?)?.second as Boolean? ?: false
      val viewModel = target as HomeViewModel
      // Loading is switched off before the result relay emits.
      viewModel.isLoading.accept(false)
      val relay = viewModel.resultRelay
      if (!result) {
        relay.accept(true)
      } else {
        relay.accept(false)
      }
      Unit
    }
    2 -> {
      (target as DonationHistoryViewModel).loadingRelay.accept(false)
      Unit
    }
    3 -> {
      (target as StoreViewModel).loadedRelay.accept(true)
      Unit
    }
    4 -> {
      val fragment = target as HomeFragment
      // Header, contents and footer are redrawn before the view model reloads, and isDataLoaded
      // becomes true only after reload() returns.
      fragment.updateHeader()
      fragment.updateContents()
      fragment.updateFooter()
      fragment.viewModel.reload()
      fragment.isDataLoaded = true
      Unit
    }
    5 -> {
      // A null favorite flag counts as false, so null or false becomes true and true becomes
      // false. The item is read and written through ProductDetailDialog itself, not the target
      // instance, and is bound into the dialog only after it is replaced.
      val favoriteFlg = ProductDetailDialog.item.favoriteFlg
      val checked = !(favoriteFlg ?: false)
      ProductDetailDialog.item = ProductDetailDialog.item.withFavoriteCheckFlag(checked)
      val dialog = target as ProductDetailDialog
      dialog.binding.setOrder(ProductDetailDialog.item)
      dialog.firebaseAnalyticsDispatcher.trackCustomEvent("calendar_product_favorite_add_click")
      Unit
    }
    6 -> {
      val fragment = target as ManageFragment
      // A refresh starts only when the indicator is off, so triggers that arrive while it is
      // showing are ignored. The indicator is switched on after refresh() is called.
      if (!fragment.binding.refreshLayout.isRefreshing) {
        fragment.refresh()
        fragment.binding.refreshLayout.isRefreshing = true
      }
      Unit
    }
    7 -> {
      val e = p1 as ApiException
      DialogUtils.showApiError(e, (target as ReviewListFragment).childFragmentManager)
      Unit
    }
    8 -> {
      val fragment = OneStopTermFragment()
      ((target as OnestopPrepareFragment).activity as? FragmentNavigator)?.pushFragment(fragment)
      Unit
    }
    10 -> {
      (target as OneStopOrderStatusFragment).applicationStatus = p1 as OneStopApplicationStatus
      Unit
    }
    else -> {
      // This fallback closes the progress dialog, then shows the registered completion screen with
      // a null second argument.
      val activity = target as MailRegistrationSuccessActivity
      activity.progressDialog.dismiss()
      activity.showComplete(MailRegistrationCompleteActivity.CompleteType.REGISTERED, null)
      Unit
    }
  }
}
