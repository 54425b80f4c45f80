package app.events

import app.callbacks2.ResultCallbackDispatcher
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// Each action type is filtered out of the stream, cast, and handled on the store's scheduler.
fun AppStore.bindCartEvents(relay: ActionRelay) {
    relay.processor
        .filter(ActionRelay.PredicateAdapter(EventCastTable.SECOND))
        .map(ActionRelay.MappingFunction(TypeSelectorA.second))
        .observeOn(scheduler)
        .subscribeBy(onNext = ResultCallbackDispatcher(4, this)::invoke)
        .addTo(disposables)

    // StoreActionForwarder with type 0 casts each event to DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult, so this
    // filter must pass only that type or the handler throws.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(TypeSelectorB.second))
        .map(ActionRelay.MappingFunction(TypeSelectorC.second))
        .observeOn(scheduler)
        .subscribeBy(onNext = StoreActionForwarder(this, 0))
        .addTo(disposables)

    // StoreActionHandler with type 0 expects DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult in the same way.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(TypeSelectorD.second))
        .map(ActionRelay.MappingFunction(TypeSelectorE.second))
        .observeOn(scheduler)
        .subscribeBy(onNext = StoreActionHandler(this, 0))
        .addTo(disposables)
}
