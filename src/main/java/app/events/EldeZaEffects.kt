/*
 * Routes the relay's actions into the store: each chain keeps one action type, switches to the
 * store's scheduler, takes one payload field and passes it to a consumer the store supplies. All
 * subscriptions go into the store's disposables, so disposing them ends every chain, and calling
 * bind twice would deliver each action twice.
 */
package app.events

import app.flux3.ActionRelay
import app.eldeza.EldeZaAction
import io.reactivex.rxkotlin.addTo

object EldeZaEffects {
    fun AppStore.bind(relay: ActionRelay) {
        // The consumer getter runs again on each emission, not once when bind is called.
        val subscription = relay.processor
            .filter { it is EldeZaAction.IndexSuccess }
            .map { it as EldeZaAction.IndexSuccess }
            .observeOn(scheduler)
            .map { it.result }
            .subscribe { value -> reissueResult().accept(value) }
        subscription.addTo(disposables)

        relay.processor
            .filter { it is EldeZaAction.ReissueSuccess }
            .map { it as EldeZaAction.ReissueSuccess }
            .observeOn(scheduler)
            .map { it.response }
            .subscribe { reissueResponse().accept(it) }
            .addTo(disposables)

        // Failure errors go to reissueError, so the reissue consumers receive index results,
        // responses and errors.
        relay.processor
            .filter { it is EldeZaAction.Failure }
            .map { it as EldeZaAction.Failure }
            .observeOn(scheduler)
            .map { it.error }
            .subscribe { reissueError().accept(it) }
            .addTo(disposables)

        relay.processor
            .filter { it is EldeZaAction.SimpleResult }
            .map { it as EldeZaAction.SimpleResult }
            .observeOn(scheduler)
            .map { it.result }
            .subscribe { saveResult().accept(it) }
            .addTo(disposables)

        relay.processor
            .filter { it is EldeZaAction.SimpleSuccess }
            .map { it as EldeZaAction.SimpleSuccess }
            .observeOn(scheduler)
            .map { it.result }
            .subscribe { changeResult().accept(it) }
            .addTo(disposables)
    }

}
