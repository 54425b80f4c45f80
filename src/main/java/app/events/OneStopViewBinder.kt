/*
 * Routes each kind of one-stop action from the relay's shared processor to its own handler or
 * state sink on the store. Every chain narrows the stream to one action subtype, switches to the
 * store's scheduler, and then either passes the action to a handler or maps it and pushes the
 * result into a store value. All subscriptions go into the store's disposables, so they stay
 * active until those disposables are cleared or disposed.
 */
package app.events

import actions.OneStopAction
import app.callbacks2.CallbackDispatcher
import app.callbacks4.CallbackConsumerA
import app.callbacks4.MapFunction
import app.callbacks4.ValueSelectorFunction
import app.callbacks4.CallbackConsumerA as ActionConsumerR
import app.donation.ui.MappingFunction
import app.favorite.OneStopMapper
import app.flux3.ActionRelay
import app.functions.ResultMapper
import app.mapper.acceptAsOptional
import app.todo.ResultSelectorFunction
import app.ui.ConsumerAdapterD
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Call this once for each store and relay pair. A second call adds a second full set of
 * subscriptions, so each action would then be handled twice.
 */
fun AppStore.bindOneStopActions(
    actionRelay: ActionRelay,
) {

    // Every chain subscribes to the same processor, so each action reaches all of them, and each
    // chain keeps only its own subtype. The cast after the filter cannot fail, because the filter
    // has already passed only instances of that subtype.
    actionRelay.processor.filter { it is OneStopAction.SetTerm }.map { it as OneStopAction.SetTerm }
        .observeOn(scheduler)
        .subscribeBy(
            onNext = CallbackDispatcher(8, this)::invoke,
        )
        .addTo(disposables)

    // Because observeOn comes before the handler, the handler runs on the store's scheduler and
    // not on the thread that emitted the action into the relay.
    actionRelay.processor.filter { it is OneStopAction.SetLastAcceptedTermUpdateDate }.map { it as OneStopAction.SetLastAcceptedTermUpdateDate }
        .observeOn(scheduler)
        .subscribeBy(onNext = EventDispatcher(this, 1))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetStartDateTime }.map { it as OneStopAction.SetStartDateTime }
        .observeOn(scheduler)
        .subscribeBy(onNext = ShopEventHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetLimitAppActionTimeStamp }.map { it as OneStopAction.SetLimitAppActionTimeStamp }
        .observeOn(scheduler)
        .subscribeBy(onNext = ReviewEventHandler(this, 0))
        .addTo(disposables)

    // The mapping comes after observeOn, so it also runs on the scheduler. Only its result reaches
    // meltaRen.
    actionRelay.processor.filter { it is OneStopAction.SetMeltaRen }.map { it as OneStopAction.SetMeltaRen }
        .observeOn(scheduler)
        .map(OneStopMapper(7, ResultSelectorFunction(5)))
        .subscribe(
            CallbackConsumerA(8, passwordState()::acceptAsOptional),
        )
        .addTo(disposables)

    // This chain works like the meltaRen chain above, but it maps with a different function and
    // writes into oneStopRequests through acceptAsOptional.
    actionRelay.processor.filter { it is OneStopAction.SetOneStopRequestingInput }.map { it as OneStopAction.SetOneStopRequestingInput }
        .observeOn(scheduler)
        .map(MappingFunction<Any>(4, ValueSelectorFunction(5)))
        .subscribe(
            ActionConsumerR(10, oneStopRequests()::acceptAsOptional),
        )
        .addTo(disposables)

    // Reset and Clear (below) are separate subtypes with separate chains, so sending one never
    // triggers the other's handler.
    actionRelay.processor.filter { it is OneStopAction.Reset }.map { it as OneStopAction.Reset }
        .observeOn(scheduler)
        .subscribeBy(onNext = PanelEventHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetNinshoOpenAgentParam }.map { it as OneStopAction.SetNinshoOpenAgentParam }
        .observeOn(scheduler)
        .subscribeBy(onNext = MonthlyCalendarMergeHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetNinshoApplyParam }.map { it as OneStopAction.SetNinshoApplyParam }
        .observeOn(scheduler)
        .subscribeBy(onNext = StateUpdater(this, 1))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetMyNumberCardIdentity }.map { it as OneStopAction.SetMyNumberCardIdentity }
        .observeOn(scheduler)
        .subscribeBy(onNext = BadgeHandler(this, 1))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetOneStopMyNumberNameDivide }.map { it as OneStopAction.SetOneStopMyNumberNameDivide }
        .observeOn(scheduler)
        .subscribeBy(onNext = UnlistedCalendarResultHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetOneStopOrderListForApply }.map { it as OneStopAction.SetOneStopOrderListForApply }
        .observeOn(scheduler)
        .subscribeBy(onNext = OtherDonationHistoryHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetOneStopShopOrderStatus }.map { it as OneStopAction.SetOneStopShopOrderStatus }
        .observeOn(scheduler)
        .subscribeBy(onNext = UnlistedCalendarMergeHandler(this, 0))
        .addTo(disposables)

    actionRelay.processor.filter { it is OneStopAction.SetOneStopRequestSavedResult }.map { it as OneStopAction.SetOneStopRequestSavedResult }
        .observeOn(scheduler)
        .subscribeBy(onNext = EventHandler(this, 1))
        .addTo(disposables)

    // This chain maps the action and writes the result into personalInfoList, rather than handing
    // the action to a handler as the simple chains do.
    actionRelay.processor.filter { it is OneStopAction.SetOrderListDonationPersonalInfoList }.map { it as OneStopAction.SetOrderListDonationPersonalInfoList }
        .observeOn(scheduler)
        .map(MapFunction(10, ResultMapper(4)))
        .subscribe(
            ConsumerAdapterD(5, personalInfoList()::acceptAsOptional),
        )
        .addTo(disposables)

    // This is the last chain. A new OneStopAction subtype gets no handling unless a matching
    // filter, map and subscribe chain is added here.
    actionRelay.processor.filter { it is OneStopAction.Clear }.map { it as OneStopAction.Clear }
        .observeOn(scheduler)
        .subscribeBy(onNext = StateResetHandler(this, 1))
        .addTo(disposables)
}
