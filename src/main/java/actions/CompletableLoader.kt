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

/**
 * Opens the card agent's session with the server's parameters; the result reaches the store as
 * SetOpenAgentResult (NinshoViewModel reads it from agentResults).
 */
@Suppress("UNCHECKED_CAST")
fun CompletableLoader.openAgent(param: jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface) {
    RxConversions.toResultSingle(service.openAgent(param))
            .subscribeOn(Schedulers.io())
            .map { AgentResultAction.SetOpenAgentResult(it as app.result.Result<Unit, app.error.NinshoError.AgentFailure>) }
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
}

/**
 * Reads the card held to the phone (its tag intent) with the kept PINs: the face-data PIN is
 * checked and the certificate's basic info read, one after the other; both results together reach
 * the store as SetVerifyScannedCardResult (a Failure keeps each step's error).
 */
fun CompletableLoader.scanCard(intent: android.content.Intent, supportPin: String?, certPin: String?) {
    val kenmen = RxConversions.toResultSingle(service.authenticateCard(intent, supportPin)).toObservable()
    val certBasic = service.fetchCertBasicInfo(intent, certPin)
            .map<app.result.Result<Any, Exception>> { app.result.Result.Success(it) }
            .onErrorReturn { app.result.Result.Failure(it as? Exception ?: Exception(it)) }
            .toObservable()
    io.reactivex.Observable.combineLatest(kenmen, certBasic,
            ScannedCardResultCombiner<Any, Any, jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult>())
            .subscribeOn(Schedulers.io())
            .map { AgentResultAction.SetVerifyScannedCardResult(it) }
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
}

/**
 * Signs the application's data ([json]) with the card held to the phone (its tag intent) for the signing
 * password; the result reaches the store as SetSettingApplicationInfoResult (NinshoViewModel reads it from
 * completionResults), and the agent's answer for the apply step is then ready (fetchPersonalConfirm).
 */
@Suppress("UNCHECKED_CAST")
fun CompletableLoader.signApplication(intent: android.content.Intent, certPin: String?, json: String) {
    RxConversions.toResultSingle(service.signJson(intent, certPin, json))
            .subscribeOn(Schedulers.io())
            .map { AgentResultAction.SetSettingApplicationInfoResult(it as app.result.Result<Unit, app.error.NinshoError>) }
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
}
