/*
 * Subscribes the store to three action streams from the relay. Each chain takes its filter and
 * cast from shared predicate and mapping objects rather than inline lambdas, so each filter and
 * cast pair must agree on one type for the handler not to throw.
 */
package app.events

import app.callbacks3.UiActionHandler
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// Each action type is filtered out of the stream, cast, and handled on the store's scheduler.
fun AppStore.bindSessionEvents(relay: ActionRelay) {
    relay.processor
        .filter(ActionRelay.PredicateAdapter(EventTypeSelector2.HEADER_FILTER))
        .map(ActionRelay.MappingFunction(BlockEventCaster))
        .observeOn(scheduler)
        .subscribeBy(onNext = OrderIdSubscriber(this, 0))
        .addTo(disposables)

    // UiActionHandler takes the type number first and the store second, unlike the other handlers
    // here.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(SectionEventSelector.SECTION_FILTER))
        .map(ActionRelay.MappingFunction(MixedEventSelector.SECTION_CAST))
        .observeOn(scheduler)
        .subscribeBy(onNext = UiActionHandler(4, this)::invoke)
        .addTo(disposables)

    relay.processor
        .filter(ActionRelay.PredicateAdapter(EventKindTest.FOURTH))
        .map(ActionRelay.MappingFunction(EventCaster.FIFTH))
        .observeOn(scheduler)
        .subscribeBy(onNext = DonationHistoryHandler(this, 0))
        .addTo(disposables)
}
