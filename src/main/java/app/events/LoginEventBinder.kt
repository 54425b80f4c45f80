package app.events

import app.donation.IndexedTransformer
import app.flux3.ActionRelay
import app.repo.auth.ResultAction
import app.result.Result
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException

// The login's outcome reaches the store: the login click dispatches ResultAction.ResultFailure
// (whatever the outcome; the Result inside tells it), loginResult() hands it to LoginViewModel.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindLoginEvents(relay: ActionRelay) {
    relay.processor
        .filter { it is ResultAction.ResultFailure }
        .map { IndexedTransformer(10)(it) as Result<Unit, ApiException> }
        .observeOn(scheduler)
        .subscribeBy(onNext = { loginResult().accept(it) })
        .addTo(disposables)
    // The logout's end (ApiResultDispatcher.execute dispatches ResultAction.ResultCancelled) resets the whole store,
    // badges and counts included (StateResetHandler kind 0), which then sends its Result on resultSignal.
    relay.processor
        .filter(ActionRelay.PredicateAdapter(TypeSelectorF.third))
        .map(ActionRelay.MappingFunction(CalendarActionMapper.pagingCaster))
        .map { (it as ResultAction.ResultCancelled).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = StateResetHandler(this, 0))
        .addTo(disposables)
}
