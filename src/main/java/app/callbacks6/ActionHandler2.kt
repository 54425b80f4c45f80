/*
 * Routes one incoming value to one of eleven handlers, picked by the caseId given at construction,
 * so a single class can serve as the subscriber for many unrelated streams. The caller fixes
 * caseId and target together and passes invoke as the callback. Each handler casts the value and
 * the target to the types it expects, then updates a fragment, activity, view model or store. A
 * caseId paired with the wrong target fails with a ClassCastException at the first cast. Every
 * handler returns Unit.
 */
package app.callbacks6

import android.view.View
import androidx.fragment.app.commit
import app.api.ActionResult
import app.api.FavoriteActionCreator
import app.calendar.listeners.DeliveryCalendarViewModel
import app.dialog.DialogUtils
import app.error.NinshoError
import app.mapper.buildUrlWithParams
import app.model.shipping.ZenneRoSearchByMonthViewItem
import jp.telrelia.app.model.home.HomeDeductionInterface
import maps.MapsViewModel
import app.onestop2.NinshoViewModel
import app.repo.user.ToDoCheckMapper
import app.reviewhistory.ReviewHistoryFragment
import app.ui.atokara.SettingsFragment
import app.ui.fragment.OneStopOrderFragment
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.main.manage.checked
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * caseId picks the handler and target is the object it acts on; the pair must match, because
 * nothing is checked before the casts.
 */
class ActionHandler2(
    private val caseId: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    /**
     * For example, ActionHandler2(0, fragment) sends an ApiException to invokeFn0, and a caseId
     * outside 0–9, such as 11 or -1, falls through to invokeFn10.
     */
    override fun invoke(value: Any?): Any {
        return when (caseId) {
            0 -> invokeFn0(value)
            1 -> invokeFn1(value)
            2 -> invokeFn2(value)
            3 -> invokeFn3(value)
            4 -> invokeFn4(value)
            5 -> invokeFn5(value)
            6 -> invokeFn6(value)
            7 -> invokeFn7(value)
            8 -> invokeFn8(value)
            9 -> invokeFn9(value)
            else -> invokeFn10(value)
        }
    }

    /**
     * BaseSearchFragment subscribes this to its apiError stream; besides showing the error dialog
     * it hides the progress bar, so the spinner does not stay up after a failed request.
     */
    private fun invokeFn0(value: Any?): Any {
        val apiException = value as ApiException
        val fragment = target as BaseSearchFragment
        DialogUtils.showApiError(apiException, fragment.childFragmentManager)
        fragment.binding.progressBar.visibility = View.INVISIBLE
        return Unit
    }

    /**
     * The value is ignored; any emission pushes false into searchingSubject.
     */
    private fun invokeFn1(value: Any?): Any {
        (target as MapsViewModel).searchingSubject.accept(false)
        return Unit
    }

    /**
     * Replaces the adapter's whole item list; the cast is unchecked, so the element types are not
     * verified here.
     */
    private fun invokeFn10(value: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        (target as OneStopOrderFragment).adapter.items = list
        return Unit
    }

    /**
     * Forwards the ActionResult unchanged to the favorite creator's dispatcher.
     */
    private fun invokeFn2(value: Any?): Any {
        val result = value as ActionResult
        (target as FavoriteActionCreator).dispatcher.dispatch(result)
        return Unit
    }

    /**
     * Publishes the deduction pair first and then pushes false into isLoading.
     */
    private fun invokeFn3(value: Any?): Any {
        val pair = value as Pair<HomeDeductionInterface, List<ZenneRoSearchByMonthViewItem>>
        (target as DeliveryCalendarViewModel).apply {
            deductionState.accept(pair)
            isLoading.accept(false)
        }
        return Unit
    }

    /**
     * Mirrors the new checked flag into checkedRelay and the local to-do state, sends the change
     * to the server, and recomputes allChecked from both stored flags.
     */
    private fun invokeFn4(value: Any?): Any {
        val it = value as ManageFragment.ManageItemStatus
        val fragment = target as ManageFragment
        val checked = it.checked
        fragment.viewModel.checkedRelay.accept(checked)
        val viewModel = fragment.viewModel
        val type = ToDoCheckType.FinalReturnFixed
        val toDoTarget = fragment.toDoTarget
        if (type == ToDoCheckType.DonationCertificate) {
            viewModel.toDoState.donationCertificateChecked = checked
        } else {
            viewModel.toDoState.finalReturnFixedChecked = checked
        }
        val repository = viewModel.toDoRepository
        repository.toDoApi.updateToDoCheck(type, toDoTarget, checked)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map(ToDoCheckMapper(type, checked))
            .subscribe(repository.dispatcher::dispatch)
            .addTo(repository.disposables)
        // Both to-do items have to be checked to count as completed
        viewModel.allChecked.value =
            viewModel.toDoState.donationCertificateChecked && viewModel.toDoState.finalReturnFixedChecked
        return Unit
    }

    /**
     * Same dialog as case 0, shown in ReviewHistoryFragment's child fragment manager, with no
     * progress bar to reset.
     */
    private fun invokeFn5(value: Any?): Any {
        val apiException = value as ApiException
        DialogUtils.showApiError(apiException, (target as ReviewHistoryFragment).childFragmentManager)
        return Unit
    }

    /**
     * Whatever the Boolean is, puts a WebViewFragment for the shop URL, built with no extra
     * parameters and with nested scrolling off, into the rakuten_web_service_server container,
     * then clears loadingRelay.
     */
    private fun invokeFn6(value: Any?): Any {
        val logoutCompleted = value as Boolean
        val fragment = target as SettingsFragment
        fragment.childFragmentManager.commit {
            replace(
                R.id.rakuten_web_service_server,
                WebViewFragment.newInstance(
                    WebViewTarget.ShopTarget(
                        fragment.requireContext().buildUrlWithParams(R.string.shop_url, emptyMap()),
                        ""
                    ),
                    isNestedScrollEnabled = false
                )
            )
        }
        fragment.viewModel.loadingRelay.accept(false)
        return Unit
    }

    private fun invokeFn7(value: Any?): Any {
        val logoutCompleted = value as Boolean
        // Only true stops the swipe refresh and shows the reload error dialog; false leaves both
        // untouched.
        if (logoutCompleted) {
            val activity = target as NotificationListActivity
            activity.binding.swipeRefresh.isRefreshing = false
            DialogUtils.showMessage(R.string.reload_error, activity.supportFragmentManager, "REQUEST_API_ERROR")
        }
        return Unit
    }

    /**
     * Both relays get false whatever the Boolean is.
     */
    private fun invokeFn8(value: Any?): Any {
        val it = value as Boolean
        (target as NinshoViewModel).apply {
            enabledRelay.accept(false)
            busyRelay.accept(false)
        }
        return Unit
    }

    /**
     * Pushes the NinshoError into stateRelay as the new state.
     */
    private fun invokeFn9(value: Any?): Any {
        val captor = value as NinshoError
        (target as NinshoViewModel).stateRelay.accept(captor)
        return Unit
    }
}
