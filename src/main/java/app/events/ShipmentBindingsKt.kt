package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Each action is tested by both filters independently. Handlers run on scheduler and are
 * disposed together with disposables.
 */
public fun AppStore.bindOrderListActions(relay: ActionRelay) {
    val flowable = relay.processor
    flowable
         .filter { action -> MixedEventSelector.ROW_FILTER(action) as Boolean }
         .map { action -> action as actions.OrderListAction.SetOrderList }
         .observeOn(scheduler)
         .subscribeBy(onNext = StoreValueHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> EventKindTest.THIRD(action) as Boolean }
         .map { action -> PaymentMapper.ORDER_RESET(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = StoreEventHandler(this, 2))
         .addTo(disposables)

}
