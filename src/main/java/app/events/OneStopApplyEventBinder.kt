package app.events

import actions.OneStopAction
import app.flux3.ActionRelay
import app.result.Result
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The one-stop application's steps after the card read (loading, apply) hear of the results OneStopViewBinder
// keeps in the store on the relays their view models wait on.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindOneStopApplyEvents(relay: ActionRelay) {
    // The card name divided: the loading step goes on to the orders (or shows the failure).
    relay.processor.filter { it is OneStopAction.SetOneStopMyNumberNameDivide }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (resultEvents() as Relay<Any>).accept(unitOf((it as OneStopAction.SetOneStopMyNumberNameDivide).result)) })
        .addTo(disposables)
    // The shop's orders failed to load: the loading step ends with the failure.
    relay.processor.filter { it is OneStopAction.SetOneStopOrderListForApply && it.result is Result.Failure }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (resultState() as Relay<Any>).accept(unitOf((it as OneStopAction.SetOneStopOrderListForApply).result)) })
        .addTo(disposables)
    // The donors of the orders applied for are kept: the loading step is done.
    relay.processor.filter { it is OneStopAction.SetOrderListDonationPersonalInfoList }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (resultState() as Relay<Any>).accept(Result.Success(Unit)) })
        .addTo(disposables)
    // The saved application's answer, which the apply step reads.
    relay.processor.filter { it is OneStopAction.SetOneStopRequestSavedResult }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (saveOneStopRequestResult() as Relay<Any>).accept((it as OneStopAction.SetOneStopRequestSavedResult).result) })
        .addTo(disposables)
}

private fun unitOf(result: Result<*, *>): Result<Unit, Exception> =
    if (result is Result.Failure) Result.Failure(result.error) else Result.Success(Unit)
