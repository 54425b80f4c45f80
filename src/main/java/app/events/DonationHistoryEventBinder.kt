package app.events

import app.flux3.ActionRelay
import app.mapper.RxUtils
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging

// The donation history tab's actions reach the store through the app's own store binders: a page of
// the history (PaymentBindingsKt), the other donations' list and its reset (ScreenStreamBinder), a
// changed filter condition and the filter's conditions with their counts (bindSessionEvents); this
// binder adds what none of them covers.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindDonationHistoryEvents(relay: ActionRelay) {
    // The signed-in user's token, which the history's requests wait for, as kept from the last login.
    jp.telrelia.app.util.Preference.appToken?.let {
        (observeAppToken() as com.jakewharton.rxrelay2.Relay<Any>).accept(it)
        (tokenRelay() as com.jakewharton.rxrelay2.Relay<Any>).accept(it)
    }
    // A login that succeeds: the history's requests go on with the token the login kept (Preference).
    (loginResult() as io.reactivex.Observable<Any>)
        .filter { it is app.result.Result.Success<*> }
        .subscribeBy(onNext = {
            jp.telrelia.app.util.Preference.appToken?.let {
                (observeAppToken() as com.jakewharton.rxrelay2.Relay<Any>).accept(it)
                (tokenRelay() as com.jakewharton.rxrelay2.Relay<Any>).accept(it)
            }
        })
        .addTo(disposables)
    // The Telrelia paging starts empty: the page handler only updates a paging that exists.
    RxUtils.acceptAsOptional(donationHistoryPaging() as BehaviorRelayOfOptional, TelreliaDonationHistoryListPaging())
    bindDonationHistoryResults(relay)
    ScreenStreamBinder.bind(this, relay)
    // Other donations: the form's rules, saving and deleting (the app's binder of these actions);
    // the rules are set as donationOtherResult2 and read by the form as postingFormState.
    bindCartEvents(relay)
    (donationOtherResult2() as io.reactivex.Observable<Any>).subscribe(postingFormState() as com.jakewharton.rxrelay2.Relay<Any>).addTo(disposables)
    // The history's filter: one map of chosen conditions, which the filter screens read and the history's
    // requests send; a changed condition updates it, and the choices of the year under it come back with their counts.
    (filteringConditions() as com.jakewharton.rxrelay2.Relay<Any>).accept(emptyMap<Any, Any>())
    filteringConditions().subscribe(filteringConditionRelay() as com.jakewharton.rxrelay2.Relay<Any>).addTo(disposables)
    filteringConditions().subscribe(queryParameters() as com.jakewharton.rxrelay2.Relay<Any>).addTo(disposables)
    bindSessionEvents(relay)
    // The year chosen on the main screen: the history lists and filters that year.
    relay.processor
        .filter { it is app.flux2.Action.SetYear }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            val year = (it as app.flux2.Action.SetYear).year
            holder().id.set(year)
            (L1() as com.jakewharton.rxrelay2.Relay<Any>).accept(year)
        })
        .addTo(disposables)
}

private typealias BehaviorRelayOfOptional = com.jakewharton.rxrelay2.BehaviorRelay<com.gojuno.koptional.Optional<TelreliaDonationHistoryListPaging>>
