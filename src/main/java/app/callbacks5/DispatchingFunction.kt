/*
 * Turns a callback value into a side effect on a target, choosing the work by kind. Each branch
 * casts target, and usually the payload, to its own types. The branches update view-model relays,
 * start a personal-confirmation request whose Result goes to the app store, or show error and
 * confirmation dialogs through DialogUtils. Kinds 7 and 13 ignore the payload.
 */
package app.callbacks5

import com.trello.rxlifecycle3.RxLifecycle as k0_2
import app.callbacks4.MapFunction
import app.callbacks6.ResultHandler
import app.callbacks6.SearchConditionViewModel
import app.calendar.listeners.MonthlyCalendarFragment
import app.dialog.DialogUtils
import app.donation.DonationHistoryFragment
import app.events.HomeStreams
import actions.ActionForwarder
import app.home.webview.HomeWebViewFragment
import app.mapper.RxObservables
import app.mapper.TokyoZone
import app.onestop2.NinshoViewModel
import app.result.Result
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import app.onestop2.OneStopViewModel
import app.util.Event
import app.passwordreset.PasswordResetFragment
import recommend.RecommendViewModel
import app.reviewhistory.ReviewHistoryFragment
import app.teltevo.SearchConditionMapper
import com.trello.rxlifecycle3.android.FragmentEvent as b_2
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashSet
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.password.reissue.PasswordInitConfirmValidationError
import jp.telrelia.app.model.analyics.OpenScreenTypeHomeTab
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.manage.FinalReturnApplicationClosingDate
import jp.telrelia.app.model.manage.OneStopStatus
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import org.threeten.bp.LocalDate
import jp.telrelia.app.R

/**
 * Forwards a callback value to a bound dispatcher / handler (kind selects variant).
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Each kind expects its own target and payload types, and a mismatch throws
     * ClassCastException. Any kind above 13 falls to the last branch. Every branch returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        // Only kinds 1, 2, 7, 10, 11 and 13 have branches. Kind 0, kinds 3 to 6, 8, 9 and 12, and
        // negative kinds also use the last branch.
        return when (kind) {
            1 -> {
                val messages = o as List<SearchConditionItemInterface>
                messages.let { result ->
                    val viewModel = target as SearchConditionViewModel
                    // Loading is switched off before the items are mapped and published.
                    viewModel.loading.accept(false)
                    // Each item is converted with the PAYMENT refine type and keeps its order. An
                    // empty list publishes an empty list.
                    val secondItems = result.map { input ->
                        SearchConditionMapper.toSecondItem(
                            item = input,
                            type = SearchConditionRefineType.PAYMENT
                        )
                    }
                    viewModel.publishConditions(secondItems)
                }
                Unit
            }
            2 -> {
                // The Int payload is passed to setYear as its decimal text, so 12 becomes "12".
                val messages = o as Int
                val donationHistoryFragment = target as DonationHistoryFragment
                donationHistoryFragment.sharedViewModel.setYear(messages.toString())
                Unit
            }
            7 -> {
                val viewModel = target as NinshoViewModel
                // The busy flag is set before the request is built, and this branch never clears
                // it.
                viewModel.busyRelay.accept(true)
                val store = viewModel.appStore
                val request = viewModel.ninshoProvider.fetchPersonalConfirm().subscribeOn(Schedulers.io())
                // The request runs on the io scheduler. A success is wrapped in Result.Success and
                // an error in Result.Failure, so the store's consumer gets a Result either way. A
                // Throwable that is not an Exception is wrapped in RuntimeException first.
                val disposable = request.map<Result<NinshoPersonalConfirmResponseInterface, Exception>> { Result.Success(it) }
                    .onErrorReturn { Result.Failure(it as? Exception ?: RuntimeException(it)) }
                    .subscribe(store.ninshoPersonalConfirmResult())
                // Adding the subscription to the view model's disposables ties its disposal to
                // theirs.
                disposable.addTo(viewModel.disposables)
                Unit
            }
            10 -> {
                val error = o as ApiException
                val donationHistoryOtherDetailFragment = target as DonationHistoryOtherDetailFragment
                val childFragmentManager = donationHistoryOtherDetailFragment.childFragmentManager
                // The API error dialog is shown on the fragment's child fragment manager.
                DialogUtils.showApiError(error, childFragmentManager)
                Unit
            }
            11 -> {
                val error = o as ApiException
                val passwordResetFragment = target as PasswordResetFragment
                // The checks run in this order: validation error, Authentication,
                // AuthenticationTimeOut, then any other error. An error that matches an earlier
                // check never reaches a later one.
                if (error is PasswordInitConfirmValidationError) {
                    val errorDialog = DialogUtils.newInstance(
                        message = passwordResetFragment.getString(2131821325),
                        positiveButtonTextRes = 2131820717
                    )
                    // The dialog is shown without a tag.
                    errorDialog.show(passwordResetFragment.childFragmentManager, null)
                } else {
                    // Authentication errors use the same string resource as the validation dialog,
                    // but they go to showAuthErrorDialog instead.
                    if (error is ApiStatusCodeError.Authentication) {
                        val error401 = passwordResetFragment.getString(2131821325)
                        passwordResetFragment.showAuthErrorDialog(error401)
                    } else {
                        // A timeout uses its own message string but the same auth dialog.
                        if (error is ApiStatusCodeError.AuthenticationTimeOut) {
                            val sessionTimeoutError = passwordResetFragment.getString(2131821335)
                            passwordResetFragment.showAuthErrorDialog(sessionTimeoutError)
                        } else {
                            // Any other ApiException gets the generic API error dialog.
                            val childFragmentManager = passwordResetFragment.childFragmentManager
                            DialogUtils.showApiError(error, childFragmentManager)
                        }
                    }
                }
                Unit
            }
            13 -> {
                // The payload is ignored, and a confirmation dialog with title, delete and
                // negative buttons is built.
                val favoriteListActivity = target as FavoriteListActivity
                val errorDelete = DialogUtils.newInstance(
                    titleRes = 2131820874,
                    positiveButtonTextRes = R.string.dialog_delete,
                    negativeButtonTextRes = 2131820722
                )
                val supportFragmentManager = favoriteListActivity.supportFragmentManager
                // The dialog is added under this tag on the activity's support fragment manager.
                errorDelete.show(supportFragmentManager, "REQUEST_FAVORITE_REMOVE")
                Unit
            }
            else -> {
                // The payload must be an Event, and its content must be a nullable List. When the
                // content is null, nothing is published and target is never cast.
                val messages = o as Event<*>
                (messages.getContentIfNotHandled() as List<*>?)?.let { items ->
                    val recommendItems = items.map { it as RecommendItemInterface }
                    val recommendViewModel = target as RecommendViewModel
                    // The whole converted list is pushed to recommendList in one emission.
                    recommendViewModel.recommendList.accept(recommendItems)
                }
                Unit
            }
        }
    }
}
