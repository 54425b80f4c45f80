package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * All six chains subscribe to the same flowable, so every action is offered to each filter
 * independently. Handlers run on scheduler and are disposed with disposables.
 */
public fun AppStore.bindAgentResults(relay: ActionRelay) {
    val flowable = relay.processor
    // The filter must stay before the map, because the map casts and an action of another type
    // would throw and terminate this subscription. Filter results are cast to Boolean, so only
    // type-test kinds may be used there.
    flowable
         .filter { action -> OpenAgentResultFilter.IS_OPEN_AGENT_RESULT(action) as Boolean }
         .map { action -> StateMapper.AS_SHIPMENT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = OpenAgentResultHandler(this, 0))
         .addTo(disposables)

    flowable
         .filter { action -> EventTypeSelector.IS_SHIPMENT(action) as Boolean }
         .map { action -> EventFilterMapper.CLOSE_AGENT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = CloseAgentResultHandler(this, 2))
         .addTo(disposables)

    flowable
         .filter { action -> ShipmentMapper.VERIFY_SCANNED(action) as Boolean }
         .map { action -> VerifyScannedCardCaster.AS_VERIFY_SCANNED_CARD_RESULT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = VerifyScannedCardHandler(this, 0))
         .addTo(disposables)

    flowable
         .filter { action -> AgentStepFilter.IS_AGENT_STEP(action) as Boolean }
         .map { action -> AgentStepCaster.AS_AGENT_STEP(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = AgentStepHandler(this, 1))
         .addTo(disposables)

    flowable
         .filter { action -> TransactionLockFilter.IS_ACQUIRE_TRANSACTION_LOCK_RESULT(action) as Boolean }
         .map { action -> ResultCaster2.RESULT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = TransactionLockHandler(this, 0))
         .addTo(disposables)

    flowable
         .filter { action -> StateFilter(action) }
         .map { action -> SendApplicationCaster.AS_SEND_APPLICATION_RESULT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = SendApplicationHandler(this, 1))
         .addTo(disposables)

}
