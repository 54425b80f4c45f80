/*
 * Subscribes the store to one slice of the dispatcher's actions: those passing TypeFilter.second
 * are mapped by DonationEventMapper.UPDATING, then handled by StateUpdater on the store scheduler.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object EventStreamBinder {
    fun bind(appStore: AppStore, dispatcher: ActionRelay) {
        dispatcher.processor
            .filter(TypeFilter.second)
            .map(DonationEventMapper.UPDATING)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = StateUpdater(appStore, 2))
            .addTo(appStore.disposables)
    }
}
