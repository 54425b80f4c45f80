package app.events

import app.callbacks6.ConditionHandler
import app.flux3.ActionRelay
import app.functions.TypedLambdaConsumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Three independent chains share one flowable, so each action is tested by every filter.
 */
public fun AppStore.bindReceiptActions(relay: ActionRelay) {
    val flowable = relay.processor
    flowable
         .filter { action -> TypeSelectorE.fifth(action) }
         .map { action -> TypeSelectorF.fourth(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = ShopEventHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> CalendarActionMapper.orderMatcher(action) as Boolean }
         .map { action -> ResponseActionMapper.pagingMatcher(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = ReceiptResultHandler(this, 1))
         .addTo(disposables)

    // This chain uses subscribe with a consumer instead of subscribeBy. It still runs on
    // scheduler and is disposed with disposables.
    flowable
         .filter { action -> DonationActionMapper.payloadMatcher(action) as Boolean }
         .map { action -> UnlistedActionMapper.payloadCaster(action) }
         .observeOn(scheduler)
         .subscribe(TypedLambdaConsumer(4, ConditionHandler(6, this)))
         .addTo(disposables)

}
