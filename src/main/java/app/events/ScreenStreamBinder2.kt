/*
 * Attaches three action pipelines from the relay to an AppStore. Each pipeline pairs a filter with
 * a caster and delivers on the store's scheduler to DonationHistoryHandler (kind 1),
 * DonationHistoryHandler2 (kind 1) or OrderResponseHandler (kind 2). All three subscriptions go
 * into the store's disposables.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * 分離クラス - 　ページイベント受信クラス
 */
object ScreenStreamBinder2 {
    fun bind(viewModel: AppStore, relay: ActionRelay) {
        viewModel.apply {
            // Each filter must admit only actions its caster can cast. A failed cast inside map
            // would end that subscription with an error.
            relay.processor.filter(ActionRelay.PredicateAdapter(SectionEventSelector.BANNER_FILTER))
                .map(ActionRelay.MappingFunction(MixedEventSelector.BANNER_CAST))
                .observeOn(scheduler)
                .subscribeBy(onNext = DonationHistoryHandler(this, 1))
                .addTo(disposables)
            relay.processor.filter(ActionRelay.PredicateAdapter(EventKindTest.THIRD))
                .map(ActionRelay.MappingFunction(EventCaster.FOURTH))
                .observeOn(scheduler)
                .subscribeBy(onNext = DonationHistoryHandler2(this, 1))
                .addTo(disposables)
            relay.processor.filter(ActionRelay.PredicateAdapter(PaymentMapper.defaultInstance))
                .map(ActionRelay.MappingFunction(TypeCastFunction.SECOND_CAST))
                .observeOn(scheduler)
                .subscribeBy(onNext = OrderResponseHandler(this, 2))
                .addTo(disposables)
        }
    }
}
