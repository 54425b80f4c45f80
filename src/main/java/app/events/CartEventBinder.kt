package app.events

import app.callbacks2.ResultCallbackDispatcher
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// Each action type is filtered out of the stream, cast, and handled on the store's scheduler.
fun AppStore.bindCartEvents(relay: ActionRelay) {
    relay.processor
        .filter(ActionRelay.PredicateAdapter(EventCastTable.SECOND))
        .map(ActionRelay.MappingFunction(TypeSelectorA.SECOND))
        .observeOn(scheduler)
        .subscribeBy(onNext = ResultCallbackDispatcher(4, this))
        .addTo(disposables)

    // StoreActionForwarder with type 0 casts each event to OtherDonationAction.SetResult, so this
    // filter must pass only that type or the handler throws.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(TypeSelectorB.SECOND))
        .map(ActionRelay.MappingFunction(TypeSelectorC.SECOND))
        .observeOn(scheduler)
        .subscribeBy(onNext = StoreActionForwarder(this, 0))
        .addTo(disposables)

    // StoreActionHandler with type 0 expects OtherDonationAction.Cancel in the same way.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(TypeSelectorD.SECOND))
        .map(ActionRelay.MappingFunction(TypeSelectorE.SECOND))
        .observeOn(scheduler)
        .subscribeBy(onNext = StoreActionHandler(this, 0))
        .addTo(disposables)
}
