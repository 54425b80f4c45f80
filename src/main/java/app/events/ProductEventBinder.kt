/*
 * Routes four review list actions from the relay to store handlers. The ProductEvent names are
 * only import aliases, so ProductEventSelected, for example, is ReviewListAction.ReviewListLoaded.
 * Each chain filters one subtype, casts it, switches to the store's scheduler and passes it to a
 * handler built with this store and a type number, keeping the subscription in the store's
 * disposables.
 */
package app.events

import app.review.action.ReviewListAction.TotalCountReset as ProductEventAdded
import app.review.action.ReviewListAction.Reset as ProductEventRemoved
import app.review.action.ReviewListAction.ReviewListLoaded as ProductEventSelected
import app.review.action.ReviewListAction.ReviewTotalCountLoaded as ProductEventUpdated
import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// Each action type is filtered out of the stream, cast, and handled on the store's scheduler.
fun AppStore.bindProductEvents(relay: ActionRelay) {
    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is ProductEventSelected })
        .map(ActionRelay.MappingFunction { it as ProductEventSelected })
        .observeOn(scheduler)
        .subscribeBy(onNext = ReviewPagingUpdater(this, 1))
        .addTo(disposables)

    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is ProductEventRemoved })
        .map(ActionRelay.MappingFunction { it as ProductEventRemoved })
        .observeOn(scheduler)
        .subscribeBy(onNext = ReviewListBadgeHandler(this, 2)::invoke)
        .addTo(disposables)

    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is ProductEventUpdated })
        .map(ActionRelay.MappingFunction { it as ProductEventUpdated })
        .observeOn(scheduler)
        .subscribeBy(onNext = FavoriteListMerger(this, 2)::invoke)
        .addTo(disposables)

    // Filter and cast both name the alias, so changing an import alias changes which action this
    // chain matches, and the two stay in step.
    relay.processor
        .filter(ActionRelay.PredicateAdapter { it is ProductEventAdded })
        .map(ActionRelay.MappingFunction { it as ProductEventAdded })
        .observeOn(scheduler)
        .subscribeBy(onNext = BadgeActionHandler(this, 3))
        .addTo(disposables)
}
