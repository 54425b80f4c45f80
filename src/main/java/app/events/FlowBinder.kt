/*
 * Feeds each ShopSearchAction.Searched from the relay through shopDetailSearchMapper into the
 * store's shopDetailResult. Because observeOn comes before the map, the mapper itself runs on the
 * store's scheduler.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import shopsearch.ShopSearchAction

@Suppress("UNCHECKED_CAST")
object FlowBinder {
    @JvmStatic
    fun bind(appStore: AppStore, relay: ActionRelay) {
        relay.processor.filter { it is ShopSearchAction.Searched }
            .map { it as ShopSearchAction.Searched }
            .observeOn(appStore.scheduler)
            .map(::shopDetailSearchMapper)
            .subscribe(appStore.shopDetailResult())
            .addTo(appStore.disposables)
    }
}
