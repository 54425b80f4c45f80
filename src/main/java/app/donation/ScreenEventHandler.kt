package app.donation

import app.callbacks.ActionHandler
import app.callbacks4.MultiActionFunction
import app.calendar.listeners.UnlistedCalendarViewModel
import app.combine.CombineFunction
import app.ui.ConsumerAdapter
import app.dialog.DialogUtils.ErrorDialogHelper
import app.dispatch.ConditionFunction
import app.dispatch.ResponseMapper
import app.dispatch.ResultFunction
import app.donation.history.OtherDonationHistoryPostingFragment
import app.functions.ApiErrorDialogShower
import app.functions.DeductionSummary
import app.callbacks5.FilterPredicate
import hud.wrapHud
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import app.mapper.RxObservables
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.predicate.ReviewListFragment
import app.result.Result
import app.rx.mapping.DonationHistoryAction
import app.rx.mapping.DonationHistoryFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException

/**
 * Runs one of several handlers, picked by kind. Each branch casts input and target to its own
 * types, so a mismatched pair throws ClassCastException.
 */
class ScreenEventHandler(val kind: Int, val target: Any) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                // The Event's content may be null. A null Result falls through to the else branch
                // and gives an empty string.
                val (value) = input as Event<*>
                val result = value as Result<*, *>?
                target as ScreenViewModel
                when (result) {
                    is Result.Success<*> -> {
                        // Caps the balance at ten digits before formatting. For example,
                        // 12345678901 is shown as 9999999999. Going through Number accepts both
                        // Int and Long values.
                        val count = (result.value as Number).toLong().coerceAtMost(9999999999L)
                        target.resources.getString(R.string.s_card_balance, count)
                    }

                    is Result.Failure<*> -> {
                        target.resources.getString(R.string.s_card_balance_error)
                    }

                    else -> ""
                }
            }

            1 -> {
                input as Boolean
                target as DonationHistoryFragment
                // Every subscription below ends at DESTROY and is also added to disposables, so
                // clearing either one releases it.
                run {
                    val viewModel = target.historyViewModel
                    // combineLatest emits nothing until paging and all three relays have each
                    // emitted at least once.
                    RxObservables.observeOnMain(
                            Observable.combineLatest(
                                    viewModel.appStoreAlias.donationHistoryPaging()
                                            .map(ResponseMapper(1, ResultFunction(1))),
                                    viewModel.selectedItemRelay,
                                    viewModel.completedRelay,
                                    viewModel.actionRelay,
                                    CombineFunction(4)
                            )
                    )
                    .compose(LifecycleTransformers.bindUntilEvent(target.lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribeBy(onNext = DonationHistoryAction(0, target))
                    .addTo(target.disposables)

                    RxObservables.observeOnMain(target.historyViewModel.appStoreAlias2.processChanges())
                            .compose(LifecycleTransformers.bindUntilEvent(target.lifecycleSubject, LifecycleEvent.DESTROY))
                            .subscribeBy(onNext = MultiActionFunction(2, target))
                            .addTo(target.disposables)

                    // distinctUntilChanged toggles the HUD only when the loading flag actually
                    // changes, and the lifecycle gate holds values back while the screen is not
                    // ready.
                    RxObservables.observeOnMain(
                            RxObservables.gateWithBrake(
                                    target.historyViewModel.loadingRelay.hide().distinctUntilChanged(),
                                    target.lifecycleGate()))
                            .compose(LifecycleTransformers.bindUntilEvent(target.lifecycleSubject, LifecycleEvent.DESTROY))
                            .subscribe(wrapHud(target.hud))
                            .addTo(target.disposables)

                    // This stream is not passed through observeOnMain, so ActionHandler runs on
                    // the thread the gated stream emits on.
                    RxObservables.gateWithBrake(target.historyViewModel.apiErrorRelay.hide(), target.lifecycleGate())
                            .compose(LifecycleTransformers.bindUntilEvent(target.lifecycleSubject, LifecycleEvent.DESTROY))
                            .subscribeBy(onNext = ActionHandler(4, target))
                            .addTo(target.disposables)

                    Unit
                }
            }

            2 -> {
                // An empty Event gives null, and this branch then does nothing.
                val pair = (input as Event<*>).toNullable() as Pair<*, *>?
                if (pair == null) {
                    Unit
                } else {
                    val error = pair.first as ApiException
                    val isHandled = pair.second as Boolean
                    with(target as DeductionSummary) {
                        // take(1) shows the error dialog at most once, for the first paypayResult
                        // that passes the filter.
                        RxObservables.observeOnMain(
                                paypayResult
                                        .filter(FilterPredicate(0, ConditionFunction(2)))
                                        .take(1))
                                .compose(lifeCycle())
                                .subscribe(ConsumerAdapter(1, ApiErrorDialogShower(error, this)))
                                .addTo(disposable)
                        // For an error not already handled, pull-to-refresh is turned back on and
                        // the view is pointed at the url_donation_old page.
                        if (!isHandled) {
                            binding.setRefreshEnabled(true)
                            binding.setUrl(getString(R.string.url_donation_old))
                        }
                        // Runs whether or not the error was handled, so the spinner always stops
                        // and resetRelay always fires.
                        binding.swipeRefresh.isRefreshing = false
                        viewModel.resetRelay.accept(ResetEvent)
                        Unit
                    }
                }
            }

            3 -> {
                input as Unit;
                val vm = target as UnlistedCalendarViewModel;
                vm.refreshEvents.accept(Unit)
                Unit
            }

            4 -> {
                input as Boolean; target as ReviewListFragment;
                // refreshLayout may be null. The HUD is still shown or dismissed to match the
                // flag.
                target.refreshLayout?.isRefreshing = input
                if (input) target.hud.show() else target.hud.dismiss()
                Unit
            }

            else -> {
                // Covers every kind other than 0 to 4.
                input as ApiException
                ErrorDialogHelper.showApiError(input, (target as OtherDonationHistoryPostingFragment).childFragmentManager)
                Unit
            }
        }
    }
}
