/*
 * Passes the result of each recommendations SetResult action to the store's resultHandler on the
 * store's scheduler.
 */
package app.events

import app.flux3.ActionRelay
import app.recommendations.RecommendationsAction
import io.reactivex.rxkotlin.addTo

object SettingsEffects {
    fun AppStore.bind(relay: ActionRelay) {
        val subscription = relay.processor
            .filter { it is RecommendationsAction.SetResult }
            .map { it as RecommendationsAction.SetResult }
            .observeOn(scheduler)
            .map { it.result }
            .subscribe { resultHandler(it) }
        // Disposing the store's disposables ends this subscription.
        subscription.addTo(disposables)
    }

}
