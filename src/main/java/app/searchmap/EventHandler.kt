/*
 * Maps callbacks by kind to screen reactions: loading flags, error dialogs and error states, a
 * card-scan handoff, view model resets, an order-list clear, review filter results and a favorites
 * loading flag. Kinds 1 and 4 turn work into actions sent through an action creator's dispatcher.
 * Each of those subscriptions is added to that creator's disposables, so it is released along with
 * them. Kind 5 is the one branch that returns a String rather than Unit.
 */
package app.searchmap

import android.app.Activity
import app.calendar.listeners.AnnualCalendarViewModel
import app.content.ContentFragment
import app.dialog.AlertDialogFragment
import app.functions.DeductionSummary
import app.functions.HomeViewModel
import app.home.action.HomeAction
import app.ninsho.NinshoAction
import app.ninsho.NinshoActionCreator
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.cardscan.OneStopCardScanViewModel
import app.onestop.orderlist.OrderListViewModel
import app.onestop3.OneStopInputFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity

internal class EventHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 may be null and is passed on as a nullable Boolean.
            0 -> {
                (target as SearchMapFragment).binding.setLoading(p1 as Boolean?)
                Unit
            }
            1 -> {
                val error = p1 as ApiUnknownError
                val fragment = target as DeductionSummary
                AlertDialogFragment.showError(error, fragment.childFragmentManager)
                val actionCreator = (fragment.mapsViewModel.value as HomeViewModel).actionCreator
                // After the dialog is shown, HomeAction.ErrorOccurred is dispatched from a
                // computation thread rather than from the calling one.
                Single.just(HomeAction.ErrorOccurred)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(actionCreator.dispatcher::dispatch)
                    .addTo(actionCreator.disposables)
                Unit
            }
            2 -> {
                val error = p1 as ApiException
                AlertDialogFragment.showError(error, (target as ContentFragment).childFragmentManager)
                Unit
            }
            3 -> {
                val error = p1 as ApiException
                val viewModel = target as AnnualCalendarViewModel
                // Visible change and next sections are hidden, and the current section keeps its
                // first value with the flag set to false. All of this happens before the error is
                // published.
                if (viewModel.isChangeCalendarSectionVisible()) {
                    viewModel.changeCalendarSection.accept(false)
                }
                if (viewModel.isNextCalendarSectionVisible()) {
                    viewModel.nextCalendarSection.accept(false)
                }
                if (viewModel.currentSectionState().second as Boolean) {
                    val state = viewModel.currentSectionState()
                    viewModel.currentSection.accept(Pair(state.first, false))
                }
                viewModel.error.accept(error)
                Unit
            }
            4 -> {
                val viewModel = (target as OneStopCardScanFragment).scanViewModel.value as OneStopCardScanViewModel
                val info = p1 as NinshoCertBasicInfoInterface
                // The current scan state is skipped; only the next result is taken
                val scanState = viewModel.store.scanState.skip(1L)
                B2.a_2.b(scanState).take(1L)
                    .subscribeBy(onNext = { viewModel.onScanFinished(it) })
                    .addTo(viewModel.disposables)
                // The scan state is subscribed to before this dispatch, so a state emitted after
                // it reaches onScanFinished, once.
                val fullName = info.fullName
                val address = info.address
                val birthday = info.birthday
                val actionCreator = viewModel.actionCreator
                // The full name, address and birthday are wrapped as BasicInfo and then mapped
                // into a SetBasicInfo action.
                Single.just(NinshoActionCreator.BasicInfo(fullName, address, birthday))
                    .map { NinshoAction.SetBasicInfo(it) }
                    .subscribe(actionCreator.dispatcher::dispatch)
                    .addTo(actionCreator.disposables)
                Unit
            }
            // Returns text for one element. An element that is the collection itself prints as
            // "(this Collection)", and a null p1 gives "null".
            5 -> if (p1 === target) "(this Collection)" else p1.toString()
            6 -> {
                val fragment = target as OneStopInputFragment
                fragment.sharedViewModel.reset()
                fragment.viewModel.reset()
                Unit
            }
            7 -> {
                (target as OrderListViewModel).clear.accept(true)
                Unit
            }
            8 -> {
                val activity = target as ReviewListFilteringActivity
                // p1 must be non-null: true sets result code 2 and false sets RESULT_CANCELED. The
                // activity is not finished here.
                if (p1 as Boolean) {
                    activity.setResult(2)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 8 sets the favorites loading flag, and p1 may be null.
                val favoriteViewModel = (target as FavoriteListActivity).favoriteViewModel
                favoriteViewModel.setLoading(p1 as Boolean?)
                favoriteViewModel.r()
                Unit
            }
        }
    }
}
