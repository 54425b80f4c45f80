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
import app.review.EmptyFlagMapper
import app.rx.mapping.DonationHistoryViewModel
import app.shopdetail.ShopDetailBottomSheetFragment
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException

/**
 * kind picks both the handler and the type that owner must have.
 */
class ConditionHandler(private val kind: Int, private val owner: Any) :
    Function1<Any, Any>{
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
        it as SearchFragment.SuggestionResult
        val keyTranslate = (owner as SearchFragment).binding.searchBar.searchView.query.toString()
        // A suggestion whose checkKeyword differs from the text now in the search view yields
        // false.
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
        val reviewListViewModel = (owner as ReviewListFragment).viewModel
        reviewListViewModel.updateLoadingState(true)
        val actionCreator = reviewListViewModel.actionCreator
        actionCreator.reset()
        val conditions = reviewListViewModel.filteringConditions()
        // The previous fetch is disposed before the new one starts. This way a response for the
        // old conditions cannot dispatch after the reset.
        actionCreator.fetchDisposable?.dispose()
        actionCreator.fetchDisposable = null
        // Emptiness is read before fetching and passed on to EmptyFlagMapper.
        val empty = conditions.isEmpty()
        // 前回の取得を破棄してから、現在の絞り込み条件で取り直す
        actionCreator.fetchDisposable = actionCreator.repository.fetch(conditions)
            .subscribeOn(Schedulers.io())
            .map(EmptyFlagMapper(empty))
            .subscribe(actionCreator.dispatcher::dispatch)
            .addTo(actionCreator.disposables)
        reviewListViewModel.updateSelection(null)
        Unit
    }
        6 -> {
        it as ShopAction.SetSalaryWarningHiddenFlag
        (owner as AppStore).salaryWarningState().accept(it.flag)
        Unit
    }
        else -> {
        it as List<*>
        // True only for a non-empty list while editingOrderId is set.
        it.isNotEmpty() && (owner as OtherDonationHistoryPostingViewModel).editingOrderId != null
    }
    }
}
