/*
 * Runs a no-argument callback chosen by kind. Kind 0 resets the search history and dispatches the
 * reloaded list. The else branch returns the activity hosting the donation fragment, and only that
 * branch returns something other than Unit.
 */
package app.callbacks6

import app.dialog.BaseFragment
import app.donation.ui.DonationHistoryOtherFragment
import app.search.result.HistoryResultFactory
import app.search.result.IgnoreErrorToUnit
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ConditionLoaderTask(private val owner: BaseFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = (owner as SearchFragment).viewModel
                val actionCreator = viewModel.historyUseCase
                val historySource = actionCreator.historyRepository
                // Clears history on an IO thread and then loads it again; onErrorReturn sits after
                // andThen, so an error from either step becomes an empty list and the dispatcher
                // still receives a result.
                historySource.clearHistory()
                    .subscribeOn(Schedulers.io())
                    .andThen(historySource.loadHistory())
                    .onErrorReturn { emptyList() }
                    .map(HistoryResultFactory)
                    .subscribe(actionCreator.dispatcher::dispatch)
                    .addTo(actionCreator.disposables)
            }
            else -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                return (owner as DonationHistoryOtherFragment).requireActivity()
            }
        }
        return Unit
    }
}
