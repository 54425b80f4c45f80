/*
 * Wires two subscriptions on the relay's action stream into an AppStore: ReviewItemState.Loaded
 * goes to StateUpdateHandler with kind 1, and ReviewItemState.Failed goes to CallbackDispatcher
 * with 12. Each pipeline filters by type, casts with its paired private object, switches to the
 * store's scheduler and is added to its disposables, so disposing those ends both. The filter runs
 * before the cast, so the cast only ever sees actions of the matching type.
 */
package app.events

import app.callbacks3.CallbackDispatcher
import app.flux3.ActionRelay
import app.review.state.ReviewItemState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * 分離クラス - イベント処理専用
 */
object ItemStreamBinder2 {
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel
            .apply {

                // Inside apply, this, scheduler and disposables all refer to viewModel.
                relay.processor.filter(ActionRelay.PredicateAdapter(ItemMatcher)).map(ActionRelay.MappingFunction(ItemCaster)).observeOn(scheduler)
                    .subscribeBy(onNext = StateUpdateHandler(this, 1)).addTo(disposables)
                relay.processor.filter(ActionRelay.PredicateAdapter(OtherItemMatcher)).map(ActionRelay.MappingFunction(OtherItemCaster)).observeOn(scheduler)
                    .subscribeBy(onNext = CallbackDispatcher(12, this)).addTo(disposables)
            }
    }

    private object ItemMatcher : Function1<app.flux2.Action, Boolean> {
        override fun invoke(action: app.flux2.Action): Boolean {
            return action is ReviewItemState.Loaded
        }
    }

    private object ItemCaster : Function1<app.flux2.Action, ReviewItemState.Loaded> {
        override fun invoke(action: app.flux2.Action): ReviewItemState.Loaded {
            return action as ReviewItemState.Loaded
        }
    }

    private object OtherItemMatcher : Function1<app.flux2.Action, Boolean> {
        override fun invoke(action: app.flux2.Action): Boolean {
            return action is ReviewItemState.Failed
        }
    }

    private object OtherItemCaster : Function1<app.flux2.Action, ReviewItemState.Failed> {
        override fun invoke(action: app.flux2.Action): ReviewItemState.Failed {
            return action as ReviewItemState.Failed
        }
    }
}
