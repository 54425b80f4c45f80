/*
 * Subscribes an AppStore to ReviewState actions from the relay. Loaded goes to BadgeReviewHandler
 * with kind 1, and Failed goes to SearchResultHandler with kind 1, which publishes a new
 * ReviewOwnProductItemListPaging to reviewPaging. Each matcher's is-check admits only what its
 * caster's as-cast accepts, so map does not throw. The handlers run on the store's scheduler, and
 * the subscriptions are kept in its disposables.
 */
package app.events

import app.flux3.ActionRelay
import app.review.state.ReviewState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * 分離クラス - イベント処理専用
 */
object PageStreamBinder {
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel
            .apply {
                relay.processor.filter(ActionRelay.PredicateAdapter(FirstEventMatcher)).map(ActionRelay.MappingFunction(FirstEventCaster)).observeOn(scheduler)
                    .subscribeBy(onNext = BadgeReviewHandler(this, 1)).addTo(disposables)
                // The two subscriptions are independent, so every action is tested by both
                // filters.
                relay.processor.filter(ActionRelay.PredicateAdapter(SecondEventMatcher)).map(ActionRelay.MappingFunction(SecondEventCaster)).observeOn(scheduler)
                    .subscribeBy(onNext = SearchResultHandler(this, 1)).addTo(disposables)
            }
    }

    private object FirstEventMatcher : Function1<app.flux2.Action, Boolean> {
        override fun invoke(action: app.flux2.Action): Boolean {
            return action is ReviewState.Loaded
        }
    }

    private object FirstEventCaster : Function1<app.flux2.Action, ReviewState.Loaded> {
        override fun invoke(action: app.flux2.Action): ReviewState.Loaded {
            return action as ReviewState.Loaded
        }
    }

    private object SecondEventMatcher : Function1<app.flux2.Action, Boolean> {
        override fun invoke(action: app.flux2.Action): Boolean {
            return action is ReviewState.Failed
        }
    }

    private object SecondEventCaster : Function1<app.flux2.Action, ReviewState.Failed> {
        override fun invoke(action: app.flux2.Action): ReviewState.Failed {
            return action as ReviewState.Failed
        }
    }
}
