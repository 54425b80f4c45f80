/*
 * A function object that applies one screen state update per kind, with the input and target cast
 * to the types that kind needs. Depending on the kind, it updates the donation count, shows a
 * deduction error dialog, or applies a search result page. Other kinds forward a next-month click,
 * push one-stop start times, show a message dialog, or switch an auth type on a fragment. Every
 * branch returns Unit. Kinds other than 0 to 4 and 6, including 5, take the final branch and
 * require an EldeZaFragment target.
 */
package app.donation

import app.calendar.listeners.MonthlyCalendarViewModel
import app.dialog.DialogUtils.ErrorDialogHelper
import app.donation.history.OtherDonationHistoryPostingFragment
import app.functions.DeductionSummary
import app.onestop2.OneStopApplicationViewModel
import com.gojuno.koptional.Optional as Event
import app.passwordreset.EldeZaFragment
import app.search.result.ApiErrorToResponse
import app.search.result.HistoryResultFactory
import jp.telrelia.app.model.search.condition.SearchHistory
import app.search.ui.SearchViewModel
import app.ui.passwordchange.PasswordChangeFragment
import app.util.AppUtils
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.password.change.PasswordChangeConfirmValidationError
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.password.reissue.EldeZaAuthType
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.model.search.result.SearchResultPageItem

class ScreenStateHandler(val kind: Int, val target: Any) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                // None unwraps to null, so the count is then cleared to null.
                val paging = (input as Event<*>).component1() as TelreliaDonationHistoryListPaging?
                target as ScreenViewModel
                // Assigning value calls LiveData setValue, which must run on the main thread.
                target.count.value = paging?.totalCount
                Unit
            }
            1 -> {
                // The Boolean is only type-checked; any value shows the same dialog.
                input as Boolean
                target as DeductionSummary
                ErrorDialogHelper.create(
                    messageRes = R.string.deduction_simulator_error,
                    positiveButtonRes = 2131820717
                ).show(target.childFragmentManager, "DEDUCTION_SIMULATOR_UNAVAILABLE")
                Unit
            }
            2 -> {
                input as SearchResultPageItem
                target as SearchViewModel
                // Thousands are grouped using the default locale, so 1234567 becomes "1,234,567"
                // in an English locale.
                target.textState.value = String.format("%,d", input.count)
                // This is true only when the others kind is SYSTEM or SPECIAL and its list has
                // entries. The !! is reached only after a kind matched, so others is non-null
                // there.
                val hasOtherList = (input.others?.kind == OtherItemKind.SYSTEM
                        || input.others?.kind == OtherItemKind.SPECIAL)
                        && !input.others!!.otherList.isNullOrEmpty()
                // The empty state shows only when there are no results and no other list. For
                // example, count 0 with a SPECIAL list of two items leaves it false.
                target.emptyResultState.value = input.count == 0L && !hasOtherList

                // Saving and reloading history happens only when a previous condition exists.
                target.lastCondition?.let { lastCondition ->
                    val condition = lastCondition.convertToSearchCondition(input.searchList)
                    val repository = target.productRepository
                    val store = repository.conditionStore
                    // The save runs on the io scheduler, then history is loaded. An error is
                    // replaced by the value from ApiErrorToResponse(0), which passes through the
                    // same map into historyRelay. The subscription is held by the repository's
                    // disposables, not by this handler.
                    store.saveCondition(condition)
                            .subscribeOn(Schedulers.io())
                            .andThen(store.loadHistory() as Single<Any>)
                            .onErrorReturn(ApiErrorToResponse(0))
                            .map { HistoryResultFactory(it as List<SearchHistory>) }
                            .subscribe(repository.historyRelay)
                            .addTo(repository.disposables)
                }

                target.searchResults.accept(input)
                target.isRefreshing.accept(false)
                // The first page resets searchedState, while later pages clear isProcessing
                // instead.
                if (input.page == 1) {
                    target.searchedState.value = false
                } else {
                    target.isProcessing.accept(false)
                }
                Unit
            }
            3 -> {
                input as Unit;
                val vm = target as MonthlyCalendarViewModel;
                vm.nextMonthClicks.accept(Unit)
                Unit
            }
            4 -> {
                input as OneStopApplicationStartDateTimeInterface
                target as OneStopApplicationViewModel
                // Apply is disabled before the new start times are pushed, so observers of
                // startDateTimes see the disabled state first.
                target.isApplyEnabled.accept(false)
                target.startDateTimes.accept(input)
                Unit
            }
            6 -> {
                input as String;
                // The dialog is shown with a null tag under the general alert title.
                ErrorDialogHelper.create(message = input, titleRes = R.string.alert_general_title)
                        .show((target as OtherDonationHistoryPostingFragment).childFragmentManager, null)
                Unit
            }
            else -> { // target: EldeZaFragment
                input as EldeZaAuthType;
                val fragment = (target as EldeZaFragment)

                with(fragment.binding) {
                    // The keyboard is hidden only if the footer or form holds focus and the
                    // fragment's view exists.
                    if (footerLayout.hasFocus() || formLayout.hasFocus()) {
                        fragment.view?.let { AppUtils.hideKeyboard(it) }
                    }

                    authType = input
                    // This applies the new authType to the views immediately rather than on the
                    // next frame.
                    executePendingBindings()
                }
                Unit
            }
        }
    }
}
