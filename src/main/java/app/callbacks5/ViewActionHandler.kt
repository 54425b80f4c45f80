/*
 * Dispatches one UI callback by its kind number to the target it was built with, casting both the
 * target and the incoming value to whatever that branch expects. Each branch either pushes a value
 * into a relay on the target, toggles view state, triggers paging or shows an error dialog. A kind
 * without its own branch falls through to the dialog.
 */
package app.callbacks5

import app.error.NinshoError.AgentFailure
import com.gojuno.koptional.Optional as Event
import app.home.calendar.ZenneRoAction.UnlistedLoadFailed
import app.home.ui.WebTabFragment
import app.mapper.RxUtils
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop2.LoadingState
import app.onestop3.OneStopInputFragment
import app.dialog.DialogUtils
import app.searchmap.SearchMapFragment
import app.events.AppStore
import app.ui.fragment.SelectionPresenter as FragmentViewModel
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListPaging
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity

// Runs the callback selected by kind against the bound target
class ViewActionHandler constructor(@JvmField val kind: Int, @JvmField val target: Any?): Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // A null event, or a null list inside it, does nothing. Otherwise the first web-view tab
        // whose list URL ends in a slash followed by the resource string supplies its tab id as
        // the badge count.
        val homeTabs = value as Event<*>?
        if (homeTabs != null) {
          (homeTabs.toNullable() as List<HomeTab>?)?.filterIsInstance<HomeTab.WebView>()?.firstOrNull {
            it.listUrl.endsWith("/" + (target as HomeViewModel).context.getString(2131820940))
          }?.run {
            (target as HomeViewModel).badgeCount.accept(Integer.valueOf(tabId))
          }
        }
      }
      1 -> {
        (target as SearchMapFragment).binding.setExpanded(value as Boolean)
      }
      2 -> {
        // Example: with pages of 20, 20 and 9 items, the earlier pages total 40 and 9 * 2 / 3
        // rounds down to 6, so any index from 45 upward loads the next page. An empty page list
        // skips the check.
        val i = value as Int
        (target as WebTabFragment).viewModel.run {
          if (loadingRelay.value == true && refreshingRelay.value == false && endOfListRelay.value != true) {
            (RxUtils.currentValue(pagingRelay) as ProductListPaging?)?.itemsList?.let { it.takeUnless { it.isEmpty() } }?.run {
              // Load the next page once two thirds of the last page are reached
              if (i >= (dropLast(1).flatten().size + last().size * 2 / 3) - 1) loadNextPage()
            }
          }
        }
      }
      3 -> {
        val failure = value as AgentFailure?
        (target as OneStopCardScanFragment).activity.let {
          // When the activity is a LoadingState, a null failure here throws.
          if (it is LoadingState) it.onError(failure!!)
        }
      }
      4 -> {
        (target as OneStopInputFragment).run { sharedViewModel.refreshSessionTimeout(); viewModel.updateSubmitState() }
      }
      5 -> {
        (target as AppStore).unlistedCalendarFailed().accept((value as UnlistedLoadFailed).error)
      }
      6 -> {
        (target as FragmentViewModel).loadingRelay.accept(false)
      }
      7 -> {
        // A null position also passes this check, since only zero is excluded.
        val position = value as Int?
        if (position != 0) {
          (target as FavoriteListActivity).viewModel.run {
            if (!loading) {
              // Setting the flag before fetching keeps a later call from fetching again until
              // something clears loading.
              loading = true
              fetchPage()
            }
          }
        }
      }
      else -> {
        // Any kind outside 0 to 7 lands here and needs a BelroRaActivity target and a nullable
        // string message.
        DialogUtils.ErrorDialogHelper.create(message = value as String?, positiveButtonRes = 2131820723).show((target as BelroRaActivity).supportFragmentManager, null)
      }
    }
    
  }
}
