package app.events

import app.flux3.ActionRelay
import app.mapper.clear
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The reviews' results and resets reach the store: the own review list's pages (PageStreamBinder), and the
 * year chosen on the main screen, which the own review list reads as keyword() and which starts that list
 * over (reviewPaging is None, the reset its view model reloads the first page on).
 */
@Suppress("UNCHECKED_CAST")
fun AppStore.bindReviewEvents(relay: ActionRelay) {
    PageStreamBinder.bind(this, relay)
    relay.processor
        .filter { BadgeEventChecker.isSetYear(it) as Boolean }
        .map { StateCaster(it) }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            (keyword() as com.jakewharton.rxrelay2.Relay<Any>).accept(it.year)
            reviewPaging().clear()
        })
        .addTo(disposables)
    // The review list's filter: its condition changes (FilteringConditionAction, bindListEvents, never started) update
    // the chosen conditions, which start empty (an update with no map held is dropped); the loaded conditions
    // (FilteringEvent.ConditionLoaded) are what its view model reads as a success.
    bindListEvents(relay)
    if (reviewFilterMap().value == null) reviewFilterMap().accept(emptyMap())
    relay.processor
        .filter { it is app.filtering.FilteringEvent.ConditionLoaded }
        .map { app.result.Result.Success((it as app.filtering.FilteringEvent.ConditionLoaded).response) }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (reviewListFilteringConditions() as com.jakewharton.rxrelay2.Relay<Any>).accept(it) })
        .addTo(disposables)
}
