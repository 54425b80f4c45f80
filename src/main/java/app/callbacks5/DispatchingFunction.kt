package app.callbacks5

import com.trello.rxlifecycle3.RxLifecycle as k0_2
import D3.d0_2
import D3.j2_2
import app.callbacks4.MapFunction
import app.callbacks6.ResultHandler
import app.callbacks6.SearchConditionViewModel
import app.calendar.listeners.MonthlyCalendarFragment
import app.combine.CombineFunctions
import app.deduction.MappingFunctions
import app.dialog.DialogUtils
import app.donation.DonationFunctions
import app.donation.DonationHistoryFragment
import app.errors.ErrorMappers
import app.events.HomeStreams
import actions.ActionForwarder
import app.handlers.FragmentHandlers
import app.home.webview.HomeWebViewFragment
import app.mapper.RxObservables
import app.mapper.SingleResults
import app.mapper.TokyoZone
import app.ninsho.PersonalConfirmViewModel
import app.onestop2.OneStopViewModel
import app.onestoporder.OneStopOrderViewModel
import com.gojuno.koptional.Optional as Event
import app.passwordreset.PasswordResetFragment
import recommend.RecommendViewModel
import app.registration2.RegistrationViewModel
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

/**
 * Forwards a callback value to a bound dispatcher / handler (kind selects variant).
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Each kind expects its own target and payload types, and a mismatch throws
     * ClassCastException. Any kind above 13 falls to the last branch. Every branch returns Unit
     * except kind 5, which returns a Boolean.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // When hidden is true, both toolbar badges are off, tabs 1 and 2 get badgeText
                // with hidden set, and tab 3 is left unmarked, whatever the counts.
                val (state, hidden) = o as Pair<MainBadgeState, Boolean>
                val mainActivity = target as MainActivity
                val badge = state.badge
                val toolbar = mainActivity.binding.toolbar
                val cartBadge = toolbar.cartBadge
                // A null badge counts as 0. For example, cart = 3 with hidden = false gives true,
                // and cart = 0 gives false.
                val showCartBadge = (badge?.cart ?: 0) > 0 && !hidden
                ((cartBadge.d.a as j2_2).a as Ic.a_2).k = showCartBadge
                cartBadge.invalidate()
                val showNewsBadge = (badge?.news ?: 0) > 0 && !hidden
                val newsBadge = toolbar.newsBadge
                ((newsBadge.d.a as j2_2).a as Ic.a_2).k = showNewsBadge
                newsBadge.invalidate()
                val bottomNavigation = mainActivity.binding.bottomNavigation
                // The review and donation history counts also fall back to 0 when the badge is
                // null.
                val reviewText = mainActivity.badgeText(badge?.review ?: 0, hidden)
                bottomNavigation.setNotification(reviewText, 1)
                bottomNavigation.setNotification(mainActivity.badgeText(badge?.donationHistory ?: 0, hidden), 2)
                // The third tab is marked while the closing date is still ahead and items remain
                var notification = ""
                if (!hidden) {
                    val today = LocalDate.now()
                    val currentBadge = state.badge
                    if (currentBadge != null) {
                        // A targetYear that is not a number leaves the third tab unmarked and
                        // skips the date check.
                        val year = state.targetYear.toIntOrNull()
                        if (year != null) {
                            val isOneStop = state.isOneStop
                            // The closing date and the count checked both follow isOneStop. When
                            // it is false, usesDonationCertificate picks between the certificate
                            // count and the tax return count.
                            val closingDate = if (isOneStop) OneStopApplicationTerm(year)
                            else FinalReturnApplicationClosingDate(year)
                            if (closingDate.isBeforeClosingDate(today) &&
                                (if (isOneStop) currentBadge.onestop
                                else if (state.usesDonationCertificate) currentBadge.donationCertificate
                                else currentBadge.taxReturn) > 0
                            ) {
                                notification = " "
                            }
                        }
                    }
                }
                bottomNavigation.setNotification(notification, 3)
                Unit
            }
            1 -> {
                val messages = o as List<SearchConditionItemInterface>
                messages.let { result ->
                    val viewModel = target as SearchConditionViewModel
                    // Loading is cleared before the mapped conditions are published.
                    viewModel.loading.accept(false)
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
                val messages = o as Int
                val donationHistoryFragment = target as DonationHistoryFragment
                // The selected index is passed on as its decimal string.
                donationHistoryFragment.sharedViewModel.value.select(messages.toString())
                Unit
            }
            3 -> {
                val homeWebViewFragment = target as HomeWebViewFragment
                val firebaseAnalyticsDispatcher = homeWebViewFragment.firebaseAnalyticsDispatcher
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val hostActivity = homeWebViewFragment.requireActivity()
                firebaseAnalyticsDispatcher.dispatchOpenScreen(
                    hostActivity,
                    OpenScreenTypeHomeTab(homeWebViewFragment.homeTab)
                )
                Unit
            }
            4 -> {
                val error = o as ApiException
                val monthlyCalendarFragment = target as MonthlyCalendarFragment
                // Loading is reset for every error, not just maintenance.
                monthlyCalendarFragment.binding.setIsLoading(false)
                // On maintenance, the calendar items are emptied before the maintenance view is
                // shown.
                if (error is ApiStatusCodeError.Maintenance) {
                    val zenneRoMonthlyAdapter = monthlyCalendarFragment.recyclerViewAdapter
                    zenneRoMonthlyAdapter.items = emptyList()
                    zenneRoMonthlyAdapter.notifyDataSetChanged()
                    monthlyCalendarFragment.showMaintenance()
                }
                val childFragmentManager = monthlyCalendarFragment.childFragmentManager
                // The API error dialog is shown for every error, maintenance included.
                DialogUtils.showApiError(error, childFragmentManager)
                Unit
            }
            5 -> {
                val messages = o as Pair<OneStopShopListResponseInterface, ToDoOneStopCheckResponseInterface>
                val oneStopViewModel = target as OneStopViewModel
                // A missing or non-numeric year makes the result false.
                val year = (oneStopViewModel.repository.yearRelay().value as String?)?.toIntOrNull()
                oneStopViewModel.updates.hide()
                if (year != null) {
                    val shouldShowShopOver = messages.first
                        .shouldShowShopOverNotice(LocalDate.now(TokyoZone.zoneId), year, 6)
                    val isSalaryLimit = messages.second.oneStopStatus == OneStopStatus.SalaryLimit
                    // True when either the shop-over notice applies or the status is SalaryLimit.
                    shouldShowShopOver || isSalaryLimit
                } else {
                    false
                }
            }
            6 -> {
                val reviewHistoryFragment = target as ReviewHistoryFragment
                val reviewViewModel = reviewHistoryFragment.viewModel()
                val ownItems = reviewViewModel.repository.ownItems()
                    .map(MapFunction(5, DonationFunctions(6)))
                // combineLatest emits nothing until all four sources have emitted at least once.
                val combined = Observable.combineLatest(
                    ownItems,
                    reviewViewModel.reviewedItems,
                    reviewViewModel.unreviewedItems,
                    reviewViewModel.selectedTab,
                    CombineFunctions(5)
                )
                val lifecycleSubject = reviewHistoryFragment.lifecycleSubject
                // All three subscriptions are added to the fragment's disposables, so they are
                // disposed together.
                val disposable = RxObservables.applySchedulers(combined)
                    .compose(k0_2.c(lifecycleSubject, b_2.DESTROY))
                    .subscribeBy(onNext = FragmentHandlers(2, reviewHistoryFragment))
                val compositeDisposable = reviewHistoryFragment.disposables
                disposable.addTo(compositeDisposable)
                val errorViewModel = reviewHistoryFragment.errorViewModel
                val updates = errorViewModel.value.repository.updates().hide()
                val updatesDisposable = RxObservables.applySchedulers(updates)
                    .compose(k0_2.c(lifecycleSubject, b_2.DESTROY))
                    .subscribe(reviewHistoryFragment.listController.updateConsumer)
                updatesDisposable.addTo(compositeDisposable)
                val hide = reviewHistoryFragment.viewModel().errors.hide()
                val hide2 = errorViewModel.value.apiErrors.hide()
                // Errors from the view model pass through unchanged. API errors are mapped first,
                // then both go through the same error handler.
                val observable = Observable.merge(
                    hide,
                    RxObservables.mapApiErrors(hide2, reviewHistoryFragment.errorHandler())
                )
                val compose = RxObservables.handleErrors(observable, reviewHistoryFragment.errorHandler())
                    .compose(k0_2.c(lifecycleSubject, b_2.DESTROY))
                val consumer = ResultHandler(3, reviewHistoryFragment)
                compose.subscribeBy(onNext = consumer).addTo(compositeDisposable)
                Unit
            }
            7 -> {
                val viewModel = target as PersonalConfirmViewModel
                // Loading is set here and is not cleared in this branch.
                viewModel.loading.accept(true)
                val store = viewModel.store
                // The request runs on the io scheduler.
                val request = store.api.confirmPersonal().subscribeOn(Schedulers.io())
                val disposable = SingleResults.wrap(request, ErrorMappers(1))
                    .map(MapFunction(4, MappingFunctions(2)))
                    .subscribe(DispatchingConsumer(5, ActionForwarder(0, store.dispatcher)))
                disposable.addTo(store.disposables)
                Unit
            }
            8 -> {
                val oneStopOrderViewModel = target as OneStopOrderViewModel
                oneStopOrderViewModel.loading.accept(false)
                oneStopOrderViewModel.completed.accept(Unit)
                Unit
            }
            9 -> {
                val messages = o as Pair<z2.a_2<Long>, Number>
                val homeStreams = target as HomeStreams
                // The raw pair is forwarded before either id set changes.
                homeStreams.selectionEvents.accept(messages)
                val addedId = d0_2.d(messages.first) as Long?
                val removedId = messages.second.toLong()
                if (addedId != null) {
                    val checkedIds = homeStreams.checkedIds
                    val current = checkedIds.value as Set<Long>?
                    val emptyList = current ?: emptySet()
                    // A fresh set is built and published, so the previous value is never mutated.
                    // Insertion order is kept, and re-adding an id already present changes
                    // nothing. For example, {1, 2} plus 3 gives {1, 2, 3}.
                    val linkedHashSet = LinkedHashSet<Long>()
                    linkedHashSet.addAll(emptyList)
                    linkedHashSet.add(addedId)
                    checkedIds.accept(linkedHashSet)
                }
                val uncheckedIds = homeStreams.uncheckedIds
                val remaining = uncheckedIds.value
                // When uncheckedIds has no value yet, it stays empty.
                if (remaining != null) {
                    // The minus operator yields a new set. An id that is not present leaves the
                    // contents unchanged.
                    uncheckedIds.accept((remaining as Set<Long>) - removedId)
                }
                Unit
            }
            10 -> {
                val error = o as ApiException
                val donationHistoryOtherDetailFragment = target as DonationHistoryOtherDetailFragment
                val childFragmentManager = donationHistoryOtherDetailFragment.childFragmentManager
                DialogUtils.showApiError(error, childFragmentManager)
                Unit
            }
            11 -> {
                val error = o as ApiException
                val passwordResetFragment = target as PasswordResetFragment
                if (error is PasswordInitConfirmValidationError) {
                    val errorDialog = DialogUtils.newInstance(
                        message = passwordResetFragment.getString(2131821325),
                        positiveButtonTextRes = 2131820717
                    )
                    // The dialog is shown under the fragment's requestKey.
                    errorDialog.show(passwordResetFragment.childFragmentManager, passwordResetFragment.requestKey)
                } else {
                    // Authentication errors use the same string resource as the validation dialog,
                    // but they go to showError instead.
                    if (error is ApiStatusCodeError.Authentication) {
                        val error401 = passwordResetFragment.getString(2131821325)
                        passwordResetFragment.showError(error401)
                    } else {
                        if (error is ApiStatusCodeError.AuthenticationTimeOut) {
                            val sessionTimeoutError = passwordResetFragment.getString(2131821335)
                            passwordResetFragment.showError(sessionTimeoutError)
                        } else {
                            // Every other error gets the generic API error dialog.
                            val childFragmentManager = passwordResetFragment.childFragmentManager
                            DialogUtils.showApiError(error, childFragmentManager)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val messages = o as String
                // The preference is written before the text is emitted, so subscribers already see
                // the new value there.
                Preference.inputText = messages
                (target as RegistrationViewModel).textChanges.accept(messages)
                Unit
            }
            13 -> {
                val favoriteListActivity = target as FavoriteListActivity
                val errorDelete = DialogUtils.newInstance(
                    titleRes = 2131820874,
                    positiveButtonTextRes = 2131820728,
                    negativeButtonTextRes = 2131820722
                )
                val supportFragmentManager = favoriteListActivity.supportFragmentManager
                // Any result handling for this dialog must use this same tag string.
                errorDelete.show(supportFragmentManager, "REQUEST_FAVORITE_REMOVE")
                Unit
            }
            else -> {
                // When getContentIfNotHandled returns null, nothing is published.
                val messages = o as Event<*>
                (messages.getContentIfNotHandled() as List<*>?)?.let { items ->
                    val recommendItems = items.map { it as RecommendItemInterface }
                    val recommendViewModel = target as RecommendViewModel
                    recommendViewModel.recommendItems.accept(recommendItems)
                }
                Unit
            }
        }
    }
}
