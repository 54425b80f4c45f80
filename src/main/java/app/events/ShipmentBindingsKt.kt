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
         .filter { action -> OrderListFilter.IS_ORDER_LIST_ACTION(action) as Boolean }
         .map { action -> OrderListCaster.AS_ORDER_LIST_ACTION(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = OrderListActionHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> OrderListResetFilter.IS_ORDER_LIST_RESET(action) as Boolean }
         .map { action -> PaymentMapper.ORDER_RESET(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = OrderListResetHandler(this, 2))
         .addTo(disposables)

}
