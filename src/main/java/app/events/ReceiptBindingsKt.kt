/*
 * Subscribes three receipt chains to the relay's relay stream rather than its processor. Each
 * chain passes an action through a filter and then a map before its handler receives it on
 * mainScheduler, and every subscription is added to disposables.
 */
package app.events

import app.callbacks6.ConditionHandler
import app.flux3.ActionRelay
import app.functions.TypedLambdaConsumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

public fun AppStore.bindReceiptActions(relay: ActionRelay) {
    val flowable = relay.relay
    flowable
         .filter { action -> ReceiptFilter.IS_RECEIPT_ACTION(action) as Boolean }
         .map { action -> ReceiptCaster.AS_RECEIPT_ACTION(action) }
         .observeOn(mainScheduler)
         .subscribeBy(onNext = ReceiptActionHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> ReceiptResultFilter.IS_RECEIPT_RESULT(action) as Boolean }
         .map { action -> ReceiptResultCaster.AS_RECEIPT_RESULT(action) }
         .observeOn(mainScheduler)
         .subscribeBy(onNext = ReceiptResultHandler(this, 1))
         .addTo(disposables)

    // This last chain passes a TypedLambdaConsumer wrapping ConditionHandler(6, this) to subscribe
    // directly, rather than using subscribeBy.
    flowable
         .filter { action -> ReceiptSelectionFilter.IS_RECEIPT_SELECTION(action) as Boolean }
         .map { action -> ReceiptSelectionCaster.AS_RECEIPT_SELECTION(action) }
         .observeOn(mainScheduler)
         .subscribe(TypedLambdaConsumer(4, ConditionHandler(6, this)))
         .addTo(disposables)

}
