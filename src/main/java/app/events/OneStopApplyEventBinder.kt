package app.events

import actions.OneStopAction
import app.flux3.ActionRelay
import app.mapper.acceptAsOptional
import app.result.Result
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The one-stop application's steps after the card read (issue 11: loading, input, confirm, apply) reach the store's
// relays that their screens read, by OneStopViewBinder's routes (that binder stays out; the PIN and start-time routes
// sit in ManageEventBinder).
@Suppress("UNCHECKED_CAST")
fun AppStore.bindOneStopApplyEvents(relay: ActionRelay) {
    // The session's expiry, pushed on by each action of the user (ReviewEventHandler kind 0).
    relay.processor.filter { it is OneStopAction.SetLimitAppActionTimeStamp }
        .observeOn(scheduler)
        .subscribeBy(onNext = ReviewEventHandler(this, 0))
        .addTo(disposables)
    // The card's identity read by the card step (BadgeHandler kind 1).
    relay.processor.filter { it is OneStopAction.SetMyNumberCardIdentity }
        .observeOn(scheduler)
        .subscribeBy(onNext = BadgeHandler(this, 1))
        .addTo(disposables)
    // The card name divided (UnlistedCalendarResultHandler kind 0); the loading step goes on to the orders on it.
    relay.processor.filter { it is OneStopAction.SetOneStopMyNumberNameDivide }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            UnlistedCalendarResultHandler(this, 0).invoke(it)
            (resultEvents() as Relay<Any>).accept(unitOf((it as OneStopAction.SetOneStopMyNumberNameDivide).result))
        })
        .addTo(disposables)
    // The shop's orders for the application (OtherDonationHistoryHandler kind 0); a failure ends the loading step.
    relay.processor.filter { it is OneStopAction.SetOneStopOrderListForApply }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            OtherDonationHistoryHandler(this, 0).invoke(it)
            val result = (it as OneStopAction.SetOneStopOrderListForApply).result
            if (result is Result.Failure) (resultState() as Relay<Any>).accept(unitOf(result))
        })
        .addTo(disposables)
    // The donors of the orders applied for; kept, the loading step is done.
    relay.processor.filter { it is OneStopAction.SetOrderListDonationPersonalInfoList }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            (personalInfoList() as Relay<Optional<Any>>).acceptAsOptional((it as OneStopAction.SetOrderListDonationPersonalInfoList).orderListDonationPersonalInfoList)
            (resultState() as Relay<Any>).accept(Result.Success(Unit))
        })
        .addTo(disposables)
    // The input step's entries.
    relay.processor.filter { it is OneStopAction.SetOneStopRequestingInput }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (oneStopRequests() as Relay<Optional<Any>>).acceptAsOptional((it as OneStopAction.SetOneStopRequestingInput).oneStopRequestingInput) })
        .addTo(disposables)
    // The saved application's answer, which the apply step reads.
    relay.processor.filter { it is OneStopAction.SetOneStopRequestSavedResult }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (saveOneStopRequestResult() as Relay<Any>).accept((it as OneStopAction.SetOneStopRequestSavedResult).result) })
        .addTo(disposables)
    // Leaving the application (or an error that ends it) clears its state (StateResetHandler kind 1).
    relay.processor.filter { it is OneStopAction.Clear }
        .observeOn(scheduler)
        .subscribeBy(onNext = StateResetHandler(this, 1))
        .addTo(disposables)
}

private fun unitOf(result: Result<*, *>): Result<Unit, Exception> =
    if (result is Result.Failure) Result.Failure(result.error) else Result.Success(Unit)
