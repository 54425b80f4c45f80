package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * 分離クラス - イベント処理専用
 */
object PageStreamBinder2 {
    /**
     * A single subscription passes actions through EventCastTable.FIFTH and TypeSelectorA.fourth to EventHandler with
     * kind 1, on scheduler.
     */
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel
            .run {
                relay.processor.filter(ActionRelay.PredicateAdapter(EventCastTable.FIFTH)).map(ActionRelay.MappingFunction(TypeSelectorA.fourth)).observeOn(scheduler)
                    .subscribeBy(onNext = EventHandler(this, 1)).addTo(disposables)
            }
    }
}
