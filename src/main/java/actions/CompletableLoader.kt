package actions

import app.api.mapper.ResultTransformer as CompletionResultMapper
import app.api2.OneStopShopRepository as AppConfig
import app.flux3.BaseActionCreator as ActionCreator
import app.flux3.ActionRelay as Dispatcher
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.error.NinshoAgentApi as AgentService
import rxutil.RxConversions
import app.calendar.listeners.ResultConsumer
import app.donation.ResultMapper as TransformFunction

class CompletableLoader(val service: AgentService, val config: AppConfig, val dispatcher: Dispatcher): ActionCreator() {
    fun loadAndDispatch() {
        // Work runs on the computation scheduler. The result is mapped and dispatched, with the
        // subscription kept in disposables.
        val completable = service.prepareNfc().subscribeOn(Schedulers.computation())
        RxConversions.toResultSingle(completable)
                .map(TransformFunction(2, CompletionResultMapper(2)))
                .subscribe(ResultConsumer(4, CompletableDispatchRef(dispatcher)))
                .addTo(disposables)
    }
}
