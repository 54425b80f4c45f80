package app.events

import actions.ShopAction
import app.certificate.DonationCertificateState
import app.flux3.ActionRelay
import app.mapper.acceptAsOptional
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The manage tab's actions reach the store's relays that its view models read, through the app's own
// store binders where they are built (ShipmentBindingsKt, EventStreamBinder, ExtraStreamBinder); the
// routes of ReceiptBindingsKt and RatingStreamSubscriber, which stay out, are written here.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindManageEvents(relay: ActionRelay) {
    // The one-stop shops of the selected year: the raw result, and the list itself on success.
    relay.processor
        .filter { it is ShopAction.SetShopList }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            val result = (it as ShopAction.SetShopList).result
            (shopListResult() as Relay<Any>).accept(result)
            // the order list's view model takes the shop limit from the latest one
            (startupResult() as Relay<Any>).accept(result)
            if (result is app.result.Result.Success) (oneStopShopList() as Relay<com.gojuno.koptional.Optional<Any>>).acceptAsOptional(result.value)
        })
        .addTo(disposables)
    // Whether five municipalities already have completed applications, for the order list (ReceiptBindingsKt's route).
    relay.processor
        .filter { it is ShopAction.SetSalaryWarningHiddenFlag }
        .observeOn(scheduler)
        .subscribeBy(onNext = { app.callbacks6.ConditionHandler(6, this).invoke(it) })
        .addTo(disposables)
    // A shop's orders: the raw result, and the list itself on success; a reset clears the list.
    bindOrderListActions(relay)
    // The manage tab's mode, one-stop or final return (OneStopModeLoader).
    relay.processor
        .filter { it is actions.OneStopModeAction.OneStopModeSet }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (oneStopMode() as Relay<Any>).accept((it as actions.OneStopModeAction.OneStopModeSet).info) })
        .addTo(disposables)
    // The year's donation certificate information.
    relay.processor
        .filter { it is DonationCertificateState.Success }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (donationCertificateResult() as Relay<Any>).accept((it as DonationCertificateState.Success).result) })
        .addTo(disposables)
    // An order's application status set on the status screen (EventStreamBinder's route to applicationStatusResult).
    EventStreamBinder.bind(this, relay)
    // The server's time asked for by the online application button (SetTimestamp) reaches the relay the one-stop
    // application's view model reads; the times online applications are closed go to availabilityResult.
    ExtraStreamBinder.bind(this, relay)
    // A year's badge counts (badge/get; the manage tab's badge is its orders to apply for): the store's badge response
    // (BadgeActionHandler kind 0), whose arrival ends the main screen's badge load (ResultHandler kind 0: isBadgeLoaded),
    // so that home, shown again, loads its counts anew (ContributionYearLambda kind 0).
    relay.processor
        .filter { it is app.api.flow.ApiResultState.BadgeSuccess }
        .map { (it as app.api.flow.ApiResultState.BadgeSuccess).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = BadgeActionHandler(this, 0))
        .addTo(disposables)
    // The one-stop application's own actions (PINs, terms date, start time, card identity...) are routed by
    // OneStopViewBinder (bindOneStopActions).
}
