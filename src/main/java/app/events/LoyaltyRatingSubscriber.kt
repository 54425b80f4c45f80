/*
 * Builds one subscription that takes Success states from the relay's processor, casts them, moves
 * them onto the store's scheduler, maps them and pushes the result into the loyalty rating relay.
 * The disposable joins the store's disposables, so it ends with them.
 */
package app.events

import app.cache2.LoyaltyRatingState
import app.callbacks6.SwitchConsumer
import app.dispatch.ResultMappingFunction
import app.flux3.ActionRelay
import app.mappers.LoyaltyResultMapper
import io.reactivex.rxkotlin.addTo

/**
 * Feeds loyalty rating results from the action relay into the store's loyalty rating relay.
 */
fun AppStore.subscribeLoyaltyRating(relay: ActionRelay) {
    val filterObservable = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            it is LoyaltyRatingState.Success
        })

    val actionObservable = filterObservable
        .map(ActionRelay.MappingFunction {
            it as LoyaltyRatingState.Success
        })

    val disposable = actionObservable.observeOn(scheduler)
        .map(ResultMappingFunction(
            11, LoyaltyResultMapper(7)))
        .subscribe(SwitchConsumer(6,
            this.loyaltyRating()::accept))

    disposable.addTo(disposables)
}
