/*
 * Subscribes the store to three filtering-condition actions from the relay's processor. Each chain
 * filters by type, casts, moves to the store's scheduler and hands the action to a handler built
 * with this store and a type number. Every subscription is added to the store's disposables, so
 * disposing that container ends all three.
 */
package app.events

import app.repository.FilteringConditionAction.FilteringConditionAdd
import app.repository.FilteringConditionAction.FilteringConditionRemove
import app.repository.FilteringConditionAction.FilteringConditionUpdate
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// Each action type is filtered out of the stream, cast, and handled on the store's scheduler.
fun AppStore.bindListEvents(relay: ActionRelay) {
    // The cast in map cannot fail, because the filter above passes only FilteringConditionRemove
    // events.
    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is FilteringConditionRemove })
        .map(ActionRelay.MappingFunction { it as FilteringConditionRemove })
        .observeOn(scheduler)
        .subscribeBy(onNext = FavoriteBadgeHandler(this, 3)::invoke)
        .addTo(disposables)

    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is FilteringConditionUpdate })
        .map(ActionRelay.MappingFunction { it as FilteringConditionUpdate })
        .observeOn(scheduler)
        .subscribeBy(onNext = FilterConditionUpdater(this, 1))
        .addTo(disposables)

    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is FilteringConditionAdd })
        .map(ActionRelay.MappingFunction { it as FilteringConditionAdd })
        .observeOn(scheduler)
        .subscribeBy(onNext = HomeResponseHandler(this, 2)::invoke)
        .addTo(disposables)
}
