/*
 * Forwards session start and end actions from the relay to store handlers, observed on the store's
 * scheduler and disposed with its disposables.
 */
package app.events

import app.flux3.ActionRelay
import app.session.SessionAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object SessionEffects {
    fun AppStore.bind(relay: ActionRelay) {
        relay.processor
            .filter { it is SessionAction.Started }
            .map { it as SessionAction.Started }
            .observeOn(scheduler)
            .subscribeBy(onNext = { handleShopEvent(it) })
            .addTo(disposables)

        relay.processor
            .filter { it is SessionAction.Ended }
            .map { it as SessionAction.Ended }
            .observeOn(scheduler)
            .subscribeBy(onNext = { handleReviewEvent(it) })
            .addTo(disposables)
    }
}
