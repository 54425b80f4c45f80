/*
 * Routes callbacks by kind to actions on one screen or store: opening a help dialog, restarting
 * the main screen, reloading a calendar, stopping a loading state, resetting input view models,
 * wiping order-list data, sorting registration errors, updating a review filter header and closing
 * a posting screen. Each branch casts target and p1 to the types it needs, so the caller must pair
 * each kind with matching objects. All branches return Unit except kind 2, which returns whatever
 * the wrapped function returns.
 */
package app.searchmap

import android.content.Intent
import app.calendar.listeners.AnnualCalendarViewModel
import app.events.AppStore
import app.extensions.clear
import app.functions.DeductionSummary
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop3.OneStopInputFragment
import app.registration2.TransactionViewModel
import app.callbacks5.SpecialDateViewModel
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.home.SpecialDateColorPattern
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity

internal class CallbackDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as SearchMapFragment
                SearchMapHelpDialog().show(fragment.childFragmentManager, null)
                Unit
            }
            1 -> {
                // The new pattern is compared by reference with the repository's current value,
                // and nothing happens when the fragment has no activity.
                val pattern = p1 as SpecialDateColorPattern
                val fragment = target as DeductionSummary
                val activity = fragment.activity
                // A changed color pattern restarts the main screen
                if (pattern !== (fragment.appStore.value as SpecialDateViewModel)
                        .repository.specialDateColorPattern.value && activity != null
                ) {
                    // The new main screen is started before this activity finishes.
                    fragment.startActivity(Intent(activity, MainActivity::class.java), null)
                    activity.finish()
                }
                Unit
            }
            // target is a no-argument function, and p1 is ignored.
            2 -> (target as () -> Any?)()
            3 -> {
                (target as AnnualCalendarViewModel).reload.accept(Unit)
                Unit
            }
            4 -> {
                (target as OneStopCardScanFragment).sharedViewModel.setLoading(false)
                Unit
            }
            5 -> {
                val fragment = target as OneStopInputFragment
                fragment.sharedViewModel.reset()
                fragment.viewModel.reset()
                Unit
            }
            6 -> {
                val text = p1 as String
                val appStore = target as AppStore
                // After the text is stored, both order-list filters get the same empty optional,
                // the paging results become an empty map, and clear is called on each cached list
                // and result.
                appStore.nicCardInformation.accept(text)
                val none = com.gojuno.koptional.None.a
                appStore.oneStopOrderListFilter.accept(none)
                appStore.orderListFilter.accept(none)
                appStore.oneStopOrderListRefresh.clear()
                appStore.oneStopOrderListResult.clear()
                appStore.oneStopOrderList.clear()
                appStore.pagingResult.accept(emptyMap())
                appStore.orderListResult.clear()
                appStore.postbackListResult.clear()
                appStore.postbackList.clear()
                Unit
            }
            7 -> {
                val error = p1 as ApiException
                val viewModel = target as TransactionViewModel
                // The two subtypes are checked before the fallback: RegistrationExpiredFailure
                // goes to preRegister, RegisteredFailure goes to registered, and any other
                // ApiException goes to error.
                if (error is ApiStatusCodeError.RegistrationExpiredFailure) {
                    viewModel.preRegister.accept(error)
                } else if (error is ApiStatusCodeError.RegisteredFailure) {
                    viewModel.registered.accept(error)
                } else {
                    viewModel.error.accept(error)
                }
                Unit
            }
            8 -> {
                // A null count is passed straight to the header.
                val count = p1 as Int?
                val activity = target as ReviewListFilteringActivity
                activity.binding.header.setSelectedCount(count)
                activity.binding.r()
                Unit
            }
            else -> {
                val activity = target as BelroRaActivity
                // Any kind outside 0 to 8 lands here. Result code 2 is set before
                // finishAfterTransition, which plays the exit transition before the activity
                // closes.
                activity.setResult(2)
                activity.finishAfterTransition()
                Unit
            }
        }
    }
}
