/*
 * Subscribes two handlers to the action relay. Each stream filters actions by a selector whose
 * result is cast to Boolean, maps them, and moves delivery to the store's scheduler. Both
 * subscriptions are added to the store's disposables, so disposing those ends both streams.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object ExtraStreamBinder {

    @JvmStatic
    fun bind(
        appStore: AppStore,
        relay: ActionRelay
    ) {
        relay.processor.filter { OrderEventSelector.isSetTimestamp(it) as Boolean }
            .map(StateMapper.AS_PAYMENT)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = BadgeActionHandler(appStore, 4))
            .addTo(appStore.disposables)

        relay.processor.filter { EventTypeSelector.IS_CANCEL(it) as Boolean }
            .map(EventFilterMapper.PROHIBITED)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = ResponseHandler(appStore, 2))
            .addTo(appStore.disposables)
    }
}
