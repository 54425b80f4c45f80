/*
 * Sets up five separate subscriptions on the relay's processor, one per donation certificate
 * state: Success, Loading, Empty, Failure and Idle. Each chain filters for its state type, casts
 * it, switches to the store's scheduler, maps it through a wrapper function and pushes the result
 * into its own store relay. Every disposable is added to the store's disposables, so all five end
 * together.
 */
package app.events

import app.api.DispatchingFunction
import app.api.LambdaConsumer
import app.api.flow.HomeFunction
import app.api.flow.ResponseSubscriber
import app.callbacks5.ActionConsumer
import app.callbacks5.DelegatingConsumer
import app.callbacks6.ForwardingConsumer
import app.callbacks6.ResponseTransformer
import app.certificate.DonationCertificateState
import app.callbacks3.MultiMapFunction
import app.dispatch.ResultConverter
import app.flux3.ActionRelay
import app.functions.ResultMapper
import app.rx.mapping.CountMapper
import app.ui.home.ResponseMapper
import app.belrora.ResultMapper as ReviewResultMapper
import io.reactivex.rxkotlin.addTo

/**
 * Feeds each donation certificate state from the action relay into its relay on the store.
 */
fun AppStore.subscribeRatingStreams(relay: ActionRelay) {
    // Success states end in donationCertificate; an action that none of the five filters matches
    // is ignored by every chain.
    val reviewIdle = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            // The filter runs before the cast, so the cast in the next map cannot fail for items
            // that reach it.
            it is DonationCertificateState.Success
        })
        .map(ActionRelay.MappingFunction {
            it as DonationCertificateState.Success
        })
        .observeOn(scheduler)
        .map(ResponseMapper(3,
            ResultMapper(6)))
        .subscribe(ResponseSubscriber(4,
            this.donationCertificate::accept))
    // Without this the subscription would keep receiving actions after the store disposes its
    // disposables.
    reviewIdle.addTo(disposables)

    // Loading states end in passwordText, not a certificate relay, after their own mapping step.
    val rankLoading = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            it is DonationCertificateState.Loading
        })
        .map(ActionRelay.MappingFunction {
            it as DonationCertificateState.Loading
        })
        .observeOn(scheduler)
        .map(HomeFunction(8,
            MultiMapFunction(7)))
        .subscribe(LambdaConsumer(3,
            this.passwordText::accept))
    rankLoading.addTo(disposables)

    // Empty states end in mailingText.
    val favoriteEmpty = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            it is DonationCertificateState.Empty
        })
        .map(ActionRelay.MappingFunction {
            it as DonationCertificateState.Empty
        })
        .observeOn(scheduler)
        .map(DispatchingFunction(5,
            ReviewResultMapper(3)))
        .subscribe(ActionConsumer(6,
            this.mailingText::accept))
    favoriteEmpty.addTo(disposables)

    // Failure states end in pastMailingConfirm, so failures reach consumers as an ordinary value
    // rather than a stream error.
    val priceFailure = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            it is DonationCertificateState.Failure
        })
        .map(ActionRelay.MappingFunction {
            it as DonationCertificateState.Failure
        })
        .observeOn(scheduler)
        .map(CountMapper(5,
            ResultConverter(5)))
        .subscribe(ForwardingConsumer(8,
            this.pastMailingConfirm::accept))
    priceFailure.addTo(disposables)

    // Idle states end in codeText; this mapper comes from the donationhistory package, not the
    // imported ResponseMapper.
    val pagingTransition = relay.processor
        .filter(ActionRelay.PredicateAdapter {
            it is DonationCertificateState.Idle
        })
        .map(ActionRelay.MappingFunction {
            it as DonationCertificateState.Idle
        })
        .observeOn(scheduler)
        .map(app.donationhistory.ResponseMapper(6,
            ResponseTransformer(7)))
        .subscribe(DelegatingConsumer(3,
            this.codeText::accept))
    pagingTransition.addTo(disposables)
}
