package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

public fun AppStore.bindDonationHistoryResults(relay: ActionRelay) {
    val flowable = relay.processor
    // IS_ORDER tests for DonationHistoryRequest.Fetched, which AS_ORDER then casts. Keep the pair
    // matched, or the cast throws ClassCastException.
    flowable
         .filter { action -> StateMapper.IS_ORDER(action) as Boolean }
         .map { action -> EventTypeSelector.AS_ORDER(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = DonationHistoryHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> EventFilterMapper.FAILED_DONATION(action) as Boolean }
         .map { action -> ShipmentMapper.FAILED(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = DonationHistoryHandler2(this, 1))
         .addTo(disposables)

}
