package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * 分離クラス - イベント処理専用
 */
object PageStreamBinder2 {
    /**
     * A single subscription passes actions through FIFTH and fourth to ProductListHandler with
     * kind 2, on scheduler.
     */
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel
            .run {
                relay.processor.filter(ActionRelay.PredicateAdapter(FIFTH)).map(ActionRelay.MappingFunction(fourth)).observeOn(scheduler)
                    .subscribeBy(onNext = ProductListHandler(this, 2)).addTo(disposables)
            }
    }
}
