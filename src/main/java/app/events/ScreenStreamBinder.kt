/*
 * Binds two donation-history list streams from the dispatcher to store handlers, each filtered by
 * action type, mapped, moved to the store scheduler and kept in appStore.disposables.
 */
package app.events

import app.flux3.ActionRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object ScreenStreamBinder {
    fun bind(appStore: AppStore, dispatcher: ActionRelay) {
        dispatcher.processor
            .filter(ActionRelay.PredicateAdapter(ViewEventSelector.VIEW_FILTER))
            .map(ScreenEventChecker.toSetDonationHistoryList)
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = OtherDonationHistoryHandler(appStore, 1))
            .addTo(appStore.disposables)
        dispatcher.processor
            .filter { it is app.donationhistory.DonationHistoryListAction.ResetDonationHistoryList }
            .map { it as app.donationhistory.DonationHistoryListAction.ResetDonationHistoryList }
            .observeOn(appStore.scheduler)
            .subscribeBy(onNext = UnlistedCalendarMergeHandler(appStore, 1))
            .addTo(appStore.disposables)
    }
}
