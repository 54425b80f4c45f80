/*
 * Runs one callback body chosen by the kind number given at construction. Each branch casts both
 * the input and the owner to the types it expects, so pairing a kind with the wrong owner or value
 * fails with ClassCastException. Kind 0 and the else branch return a Boolean and can serve as
 * filters. The other kinds perform a side effect on the owner and return Unit.
 */
package app.callbacks6

import actions.ShopAction
import app.dialog.DialogUtils
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.donation.ui.DonationHistoryOtherFragment
import app.events.AppStore
import app.functions.DeductionSummary
import com.gojuno.koptional.None as ResetEvent
import app.predicate.ReviewListFragment
import app.result.Result
import androidx.lifecycle.ViewModelProvider
import app.predicate.ReviewListViewModel
import app.rx.mapping.DonationHistoryViewModel
import app.shopdetail.ShopDetailBottomSheetFragment
import jp.telrelia.app.api.error.ApiException

class ConditionHandler(private val kind: Int, private val owner: Any) :
    Function1<Any, Any>{
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
        it as SearchFragment.SuggestionResult
        val keyTranslate = (owner as SearchFragment).binding.searchBar.searchView.query.toString()
        // True only when the result was produced for the text still in the search box, so
        // suggestions for an earlier query are dropped; e.g. checkKeyword "ca" against a current
        // query "cat" gives false.
        it.checkKeyword == keyTranslate
    }
        1 -> {
        it as ApiException
        DialogUtils.ErrorDialogHelper.show(it, (owner as DonationHistoryOtherFragment).childFragmentManager)
        Unit
    }
        2 -> {
        it as Result<*, *>
        (owner as DonationHistoryViewModel).updateLoadingState()
        Unit
    }
        3 -> {
        it as Boolean
        (owner as DeductionSummary).viewModel
        Unit
    }
        4 -> {
        it as ApiException
        DialogUtils.ErrorDialogHelper.show(it, (owner as ShopDetailBottomSheetFragment).childFragmentManager)
        Unit
    }
        5 -> {
        it as ResetEvent
        val reviewListViewModel = ViewModelProvider(owner as ReviewListFragment)[ReviewListViewModel::class.java]
        // Raises the loading flag before the reload is requested.
        reviewListViewModel.updateFlags(loading = true)
        // 前回の取得を破棄してから、現在の絞り込み条件で取り直す (loadPage disposes the previous
        // fetch first, so a response for the old conditions cannot dispatch after the reset).
        reviewListViewModel.loadPage(null)
        Unit
    }
        6 -> {
        it as ShopAction.SetSalaryWarningHiddenFlag
        (owner as AppStore).salaryWarningState().accept(it.flag)
        Unit
    }
        else -> {
        it as List<*>
        // Both conditions must hold; an empty list gives false without touching the owner, because
        // && short-circuits.
        it.isNotEmpty() && (owner as OtherDonationHistoryPostingViewModel).editingOrderId != null
    }
    }
}
