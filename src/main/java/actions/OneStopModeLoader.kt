/*
 * Fetches the one-stop mode for a URL and dispatches it as an action, so the store gets a mode
 * even when the fetch fails.
 */
package actions

import data.OneStopModeRequest
import data.OneStopRepository
import app.flux3.BaseActionCreator as ActionCreator
import app.flux3.ActionRelay as Dispatcher
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.callbacks4.MapFunction
import app.ui.ValueMapper as OneStopModeResultMapper
import app.search.ui.ActionConsumer

class OneStopModeLoader(val dispatcher: Dispatcher, val repository: OneStopRepository): ActionCreator() {
    fun fetchAndDispatch(url: String, proxy: Boolean, autoSso: Boolean) {
        // OneStopModeRequest runs on the io scheduler. Its value passes through MapFunction(2,
        // OneStopModeResultMapper(1)). Any error becomes a OneStopModeSet holding url, proxy and
        // autoSso. The action is dispatched through SubscribeDispatchRef, and the subscription
        // joins disposables so it ends with the creator.
        Single.create(OneStopModeRequest(repository, url, proxy, autoSso))
                .subscribeOn(Schedulers.io())
                .map(MapFunction(2, OneStopModeResultMapper(1)))
                .onErrorReturn(OneStopModeFallback(url, proxy, autoSso))
                .subscribe(ActionConsumer(2, SubscribeDispatchRef(dispatcher)))
                .addTo(disposables)
    }
}
