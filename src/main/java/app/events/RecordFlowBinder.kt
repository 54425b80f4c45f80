/*
 * Turns each NewsAction.Fetched on the relay into a value via specialDatesColorMapper, run on the
 * store's scheduler, and pushes the result into colorPatternState; the subscription lives in the
 * store's disposables.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import news.NewsAction

object RecordFlowBinder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun bind(appStore: AppStore, relay: ActionRelay) {
        relay.processor.filter { it is NewsAction.Fetched }
            .map { it as NewsAction.Fetched }
            .observeOn(appStore.scheduler)
            .map(::specialDatesColorMapper)
            .subscribe(appStore.colorPatternState())
            .addTo(appStore.disposables)
    }
}
