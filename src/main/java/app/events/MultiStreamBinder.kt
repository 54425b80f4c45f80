/*
 * Splits review actions from one relay into three subscriptions for Loaded, Refreshed and Failed.
 * Each is narrowed by type, delivered on the store's scheduler and owned by the store's
 * disposables.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import review.ReviewAction

object MultiStreamBinder {

    @JvmStatic
    fun bind(appStore: AppStore, relay: ActionRelay) {
        // Each handler instance is created once here and reused for every matching action; the
        // index argument picks which branch of that handler runs.
        val actions = relay.processor
        actions.filter { it is ReviewAction.Loaded }
            .map { it as ReviewAction.Loaded }
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = ReviewLoadedHandler(appStore, 0))
            .addTo(appStore.disposables)

        actions.filter { it is ReviewAction.Refreshed }
            .map { it as ReviewAction.Refreshed }
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = StoreValueHandler(appStore, 0))
            .addTo(appStore.disposables)
        actions.filter { it is ReviewAction.Failed }
            .map { it as ReviewAction.Failed }
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = StoreEventHandler(appStore, 1))
            .addTo(appStore.disposables)
    }
}
