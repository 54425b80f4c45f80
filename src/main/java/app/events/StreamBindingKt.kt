/*
 * Feeds banner actions from the stream into reviewFilters. Filtering before the cast keeps it from
 * failing, results move to scheduler, and disposables holds the subscription.
 */
package app.events

import app.donation.ui.ResultFunction
import app.donation.ui.ResultMapper
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo

fun AppStore.bindBannerActions(stream: ActionRelay) {
    stream.processor
        .filter { TypeFilterPredicate(it) }
        .map { TypeCastMapper(it) }
        .observeOn(scheduler)
        .map(ResultFunction(5, ResultMapper(6)))
        .subscribe(reviewFilters())
        .addTo(disposables)
}
