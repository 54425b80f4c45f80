package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object ScreenStreamBinder {
    fun bind(appStore: AppStore, dispatcher: ActionRelay) {
        // Both chains read the same processor, so one action reaches every chain whose filter it
        // passes.
        dispatcher.processor
            .filter(ViewEventSelector.VIEW_FILTER)
            .map(ScreenEventChecker.LIST_CAST)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = OtherDonationHistoryHandler(appStore, 1))
            .addTo(appStore.disposables)
        dispatcher.processor
            .filter(ScreenEventSelector.SCREEN_FILTER)
            .map(ProductEventSelector.PRODUCT_CAST)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = UnlistedCalendarMergeHandler(appStore, 1))
            .addTo(appStore.disposables)
    }
}
