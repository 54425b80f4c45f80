package app.events

import app.flux3.ActionRelay
import app.home.tab.HomeTabAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

object ProfileEffects {
    fun AppStore.bind(relay: ActionRelay) {
        // The handlers get the whole action, not one field, and run on scheduler because they come
        // after observeOn.
        relay.processor
            .filter { it is HomeTabAction.SetResult }
            .map { it as HomeTabAction.SetResult }
            .observeOn(scheduler)
            .subscribeBy(
                onNext = { handleProductList(it) }
            )
            .addTo(disposables)

        relay.processor
            .filter { it is HomeTabAction.ClearPaging }
            .map { it as HomeTabAction.ClearPaging }
            .observeOn(scheduler)
            .subscribeBy(
                onNext = { handleStateReset(it) }
            )
            .addTo(disposables)

    }
}
