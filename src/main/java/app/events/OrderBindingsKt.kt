/*
 * Routes agent-result and related actions from the relay's processor to handlers built on this
 * store. In each chain a Boolean filter comes before a map, so the map's cast only runs on actions
 * the filter passed.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * All six chains subscribe to the same flowable, so every action is offered to each filter
 * independently. Handlers run on scheduler and are disposed with disposables.
 */
public fun AppStore.bindAgentResults(relay: ActionRelay) {
    // StateMapper.AS_SHIPMENT casts to AgentResultAction.SetOpenAgentResult, so this filter must
    // pass only that type or the cast throws.
    val flowable = relay.processor
    flowable
         .filter { action -> OrderEventSelector.isSetOpenAgentResult(action) as Boolean }
         .map { action -> StateMapper.AS_SHIPMENT(action) as app.flux2.Action }
         .observeOn(scheduler)
         .subscribeBy(onNext = ErrorRelay(this, 0)::invoke)
         .addTo(disposables)

    // IS_SHIPMENT passes AgentResultAction.SetCloseAgentResult, the same type CLOSE_AGENT then
    // casts to.
    flowable
         .filter { action -> EventTypeSelector.IS_SHIPMENT(action) as Boolean }
         .map { action -> EventFilterMapper.CLOSE_AGENT(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = FavoriteBadgeHandler(this, 2)::invoke)
         .addTo(disposables)

    // VERIFY_SCANNED admits only AgentResultAction.SetVerifyScannedCardResult, and
    // FilterConditionUpdater is given as the consumer itself rather than through invoke.
    flowable
         .filter { action -> ShipmentMapper.VERIFY_SCANNED(action) as Boolean }
         .map { action -> CouponEventSelector.toSetVerifyScannedCardResult(action) as app.flux2.Action }
         .observeOn(scheduler)
         .subscribeBy(onNext = FilterConditionUpdater(this, 0))
         .addTo(disposables)

    flowable
         .filter { action -> ItemTypeChecker.isSetSettingApplicationInfoResult(action) as Boolean }
         .map { action -> ItemTypeCaster.asSetSettingApplicationInfoResult(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = HomeResponseHandler(this, 1)::invoke)
         .addTo(disposables)

    // ResultCaster2.RESULT casts to TransactionAction.AcquireTransactionLockResult, so TAB_FILTER
    // has to pass only that type.
    flowable
         .filter { action -> EventTypeSelector2.TAB_FILTER(action) as Boolean }
         .map { action -> ResultCaster2.RESULT(action) as app.flux2.Action }
         .observeOn(scheduler)
         .subscribeBy(onNext = ReviewPagingUpdater(this, 0))
         .addTo(disposables)

    // StateFilter is the object itself and passes only AgentResultAction.SetSendApplicationResult.
    flowable
         .filter { action -> StateFilter(action) }
         .map { action -> TypeSelectorG.second(action) }
         .observeOn(scheduler)
         .subscribeBy(onNext = ReviewListBadgeHandler(this, 1)::invoke)
         .addTo(disposables)

}
