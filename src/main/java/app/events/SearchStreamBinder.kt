/*
 * Feeds SearchState.Completed actions from the relay into the store's reviewSummary after
 * converting them with MappingFunction(6, ResponseMapper(5)).
 */
package app.events

import app.flux3.ActionRelay
import app.functions.ResponseMapper
import app.home.ui.MappingFunction
import app.review.state.SearchState
import io.reactivex.rxkotlin.addTo

/**
 * 分離クラス - イベント処理専用
 */
object SearchStreamBinder {
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel
            .run {
                // The second map comes after observeOn, so the conversion runs on the store's
                // scheduler. The subscription is kept in disposables.
                relay.processor.filter(ActionRelay.PredicateAdapter(SearchMatcher)).map(ActionRelay.MappingFunction(SearchCaster)).observeOn(scheduler)
                    .map(MappingFunction(6, ResponseMapper(5))).subscribe(reviewSummary()).addTo(disposables)
            }
    }

    private object SearchMatcher : Function1<app.flux2.Action, Boolean> {
        override fun invoke(action: app.flux2.Action): Boolean {
            return action is SearchState.Completed
        }
    }

    private object SearchCaster : Function1<app.flux2.Action, SearchState.Completed> {
        override fun invoke(action: app.flux2.Action): SearchState.Completed {
            return action as SearchState.Completed
        }
    }
}
