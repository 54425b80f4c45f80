/*
 * Binds two home-tab actions from the relay to handlers that run on the store's scheduler, and
 * keeps both subscriptions in the store's disposables.
 */
package app.events

import app.flux3.ActionRelay
import app.home.tab.HomeTabAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object ProfileEffects {
    fun AppStore.bind(relay: ActionRelay) {
        relay.processor
            .filter { it is HomeTabAction.SetResultForHomeTab }
            .map { it as HomeTabAction.SetResultForHomeTab }
            .observeOn(scheduler)
            .subscribeBy(
                onNext = { StoreActionHandler(this, 1)(it) }
            )
            .addTo(disposables)

        relay.processor
            .filter { it is HomeTabAction.ClearPagingForHomeTab }
            .map { it as HomeTabAction.ClearPagingForHomeTab }
            .observeOn(scheduler)
            .subscribeBy(
                onNext = { StateResetHandler(this, 2)(it) }
            )
            .addTo(disposables)

    }
}
