package app.events

import actions.ShopAction
import app.certificate.DonationCertificateState
import app.flux3.ActionRelay
import app.mapper.acceptAsOptional
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The manage tab's actions reach the store's relays that its view models read, as the app's store
// binders route them (ReceiptBindingsKt with ShopEventHandler kind 1, RatingStreamSubscriber); those
// binders stay out while the selectors and handlers of their other cases are missing.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindManageEvents(relay: ActionRelay) {
    // The one-stop shops of the selected year: the raw result, and the list itself on success.
    relay.processor
        .filter { it is ShopAction.SetShopList }
        .observeOn(scheduler)
        .subscribeBy(onNext = {
            val result = (it as ShopAction.SetShopList).result
            (shopListResult() as Relay<Any>).accept(result)
            if (result is app.result.Result.Success) (oneStopShopList() as Relay<com.gojuno.koptional.Optional<Any>>).acceptAsOptional(result.value)
        })
        .addTo(disposables)
    // The year's donation certificate information.
    relay.processor
        .filter { it is DonationCertificateState.Success }
        .observeOn(scheduler)
        .subscribeBy(onNext = { (donationCertificateResult() as Relay<Any>).accept((it as DonationCertificateState.Success).result) })
        .addTo(disposables)
}
