package app.events

import app.eldeza.result.EldeZaResult
import app.flux3.ActionRelay
import app.repo.favorite.ChangePasswordAction
import app.repo.favorite.PolicyCheckAction
import app.time.PasswordStrengthAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The password screens' answers reach the store: the reissue's verify step dispatches its opening
// check (EldeZaResult.SimpleResult, read as serverEvents) and its confirmation (SimpleSuccess, read
// as resultEvents); the strength checks (PasswordStrengthAction.ResultAction) go to the reissue form
// (strengthEvents) and the policy change form (strengthResult); the policy check (PolicyCheckAction)
// to policyResult; the new password's check (ChangePasswordAction) to changeResult.
fun AppStore.bindPasswordEvents(relay: ActionRelay) {
    relay.processor
        .filter { it is EldeZaResult.SimpleResult }
        .map { (it as EldeZaResult.SimpleResult).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { serverEvents().accept(it) })
        .addTo(disposables)
    relay.processor
        .filter { it is EldeZaResult.SimpleSuccess }
        .map { (it as EldeZaResult.SimpleSuccess).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { resultEvents().accept(it) })
        .addTo(disposables)
    relay.processor
        .filter { it is PasswordStrengthAction.ResultAction }
        .map { (it as PasswordStrengthAction.ResultAction).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { strengthEvents().accept(it); strengthResult().accept(it) })
        .addTo(disposables)
    relay.processor
        .filter { it is PolicyCheckAction }
        .map { (it as PolicyCheckAction).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { policyResult().accept(it) })
        .addTo(disposables)
    relay.processor
        .filter { it is ChangePasswordAction }
        .map { (it as ChangePasswordAction).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { changeResult().accept(it) })
        .addTo(disposables)
}
