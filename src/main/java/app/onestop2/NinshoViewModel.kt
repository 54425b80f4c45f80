package app.onestop2

import actions.CompletableLoader
import actions.openAgent
import jp.co.elviro.rtoaster.core.data.DeviceInfo
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.callbacks5.FilterPredicate
import app.callbacks.MultiCaseHandler
import app.callbacks3.CallbackDispatcher
import app.callbacks3.ActionHandler
import app.callbacks3.ResultFunction
import app.callbacks3.ResultHandlerDispatcher
import app.callbacks5.DispatchingFunction
import app.callbacks6.ActionHandler2
import app.callbacks6.ActionInvoker
import app.callbacks6.SearchUiUpdateAction
import app.callbacks4.MapFunction
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.error.NinshoAgentApi
import app.error.NinshoError
import app.repo.auth.ResultMappingFunction
import app.ui.ResultExtractor
import app.donationhistory2.ResponseMapper
import app.ui.actions.PredicateAdapter
import app.events.HomeViewModelContract
import app.result.Result
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface
import jp.telrelia.app.api.error.ApiException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

class NinshoViewModel(
        val ninshoProvider: NinshoAgentApi,
        val router: CompletableLoader,
        val deviceInfo: DeviceInfo,
        val appStore: HomeViewModelContract
) : ViewModel() {

    val disposables = CompositeDisposable()
    val appStoreAlt = appStore
    /**
     * These three start as false, and new subscribers get the current value at once. The
     * PublishRelays emit only to subscribers present at the time.
     */
    val enabledRelay = BehaviorRelay.createDefault(false)
    val errorRelay = PublishRelay.create<Unit>()
    val cardRelay = PublishRelay.create<NinshoError.AgentFailure>()
    val stateRelay = PublishRelay.create<NinshoError>()
    val intentRelay = PublishRelay.create<Intent>()
    val busyRelay = BehaviorRelay.createDefault(false)
    val readyRelay = BehaviorRelay.createDefault(false)
    val certInfoRelay = PublishRelay.create<NinshoCertBasicInfoInterface>()
    val failureRelay = PublishRelay.create<OneStopVerifyingScannedCardResult.Failure>()
    val doneRelay = PublishRelay.create<Unit>()
    val retryRelay = PublishRelay.create<NinshoError>()
    val successRelay = PublishRelay.create<Boolean>()
    val personalConfirmRelay = PublishRelay.create<NinshoPersonalConfirmResponseInterface>()

    @set:JvmName("assignFlag")
    var flag = false

    /** True while the NFC reader is open for the card (opened and closed by the activity). */
    var loading = false

    /** The card agent, cleared when the application ends. */
    val ninshoManager: CompletableLoader get() = router

    /** The card reader is on only while the screen is in front and a step asked for it. */
    fun process(visible: Boolean, flag: Boolean) {
        enabledRelay.accept(visible && flag)
    }

    val cancelRelay = PublishRelay.create<NinshoError>()

    init {

        // share() gives the three subscribers below one upstream subscription, not one each.
        val shared = (appStore.agentResults() as Observable<Result<Any, NinshoError.AgentFailure>>).share()
        // Success values are mapped and then feed errorRelay; error values feed cardRelay.
        shared.successValuesOf().map(ResultMappingFunction(4, ResultFunction(6))).map { Unit }
                .subscribe(errorRelay)
                .addTo(disposables)
        shared.errorsOf().subscribe(cardRelay).addTo(disposables)
        // Every result, success or error, also reaches this handler.
        shared.subscribeBy(onNext = ResultHandlerDispatcher(6, this)::invoke).addTo(disposables)

        val shared2 = appStore.verifyingScannedCardResults().share()
        // Only Success results pass and are mapped for certInfoRelay; Failure results take the
        // separate path below.
        shared2.flatMap(VerifyingResultFilter(0)::invoke).map(
                MapFunction(2,
                        ResultExtractor(3)
                )
        ).subscribe(certInfoRelay).addTo(disposables)
        shared2.flatMap(VerifyingFailureFilter()::invoke)
                .subscribe(failureRelay).addTo(disposables)

        // Every scanned-card result, whatever its case, also reaches MultiCaseHandler.
        shared2.subscribeBy(onNext = MultiCaseHandler(9, this)::invoke).addTo(disposables)

        val shared3 = (appStore.completionResults() as Observable<Result<Unit, NinshoError>>).share()
        // Successes signal doneRelay and errors go to retryRelay; every result also reaches
        // ActionInvoker.
        shared3.successValuesOf().subscribe(doneRelay).addTo(disposables)
        shared3.errorsOf().subscribe(retryRelay).addTo(disposables)
        shared3.subscribeBy(onNext = ActionInvoker(7, this)::invoke).addTo(disposables)

        (appStore.profileResults() as Observable<Result<Any, ApiException>>).share().let { profile ->
            profile.successValuesOf().filter(PredicateAdapter(5, ResponseMapper(3))).subscribeBy(onNext = DispatchingFunction(7, this)::invoke).addTo(disposables)
            profile.successValuesOf().filter(FilterPredicate(5, DonationItemMapper(0))).subscribeBy(onNext = ActionHandler2(8, this)::invoke).addTo(disposables)
            profile.errorsOf().subscribeBy(onNext = ActionHandler(4, this)).addTo(disposables)
        }

        (appStore.signUpResults() as Observable<Result<Any, ApiException>>).share().let { signUp ->
            signUp.successValuesOf().subscribeBy(onNext = SearchUiUpdateAction(6, this)::invoke).addTo(disposables)
            signUp.errorsOf().subscribeBy(onNext = CallbackDispatcher(8, this)::invoke).addTo(disposables)
        }
    }

    /** Intents of the card agent's screens, started by the card scan screens. */
    val intentEvent: PublishRelay<Intent> get() = intentRelay
    /** A card scan failed; the scan screen shows its error. */
    val scanErrorEvent = PublishRelay.create<Unit>()
    /** The scanned card's basic certificate info. */
    val scanResultEvent: PublishRelay<NinshoCertBasicInfoInterface> get() = certInfoRelay

    fun setScanning(scanning: Boolean) = setFlag(scanning)

    /**
     * The agent is open (agentResults' success, errorRelay): the card reader is asked for, and is on
     * while the scan screen is in front (the activity's flagRelay route).
     */
    fun onCardScanError() = setFlag(true)

    fun showCardScanDialog(failure: NinshoError.AgentFailure) = stateRelay.accept(failure)

    /** A store action has come: the request it answers is over, so the busy state ends. */
    fun onReceiveAction(action: Any) = busyRelay.accept(false)

    /**
     * Opens the card agent with the server's parameters through the card agent's action creator; its
     * result comes back from the store (agentResults): the reader is turned on, or the failure shown.
     */
    fun openAgent(param: OneStopNinshoOpenAgentParamInterface) = router.openAgent(param)

    /** The personal confirmation fetched for the loading step; a success goes on to personalConfirmRelay. */
    val personalConfirmResultRelay = PublishRelay.create<kotlin.Result<NinshoPersonalConfirmResponseInterface>>()

    init {
        personalConfirmResultRelay.subscribeBy(onNext = { result ->
            readyRelay.accept(false)
            result.getOrNull()?.let(personalConfirmRelay::accept)
        }).addTo(disposables)
    }

    fun setFlag(flag: Boolean) {
        // Writes flagRelay, not the flag property.
        this.flagRelay.accept(flag)
    }

    /**
     * This initializer runs after the init block, so the init block must not read flagRelay.
     */
    val flagRelay = BehaviorRelay.createDefault(false)

    override fun onCleared() {
        disposables.dispose()
        router.clear()
    }
}
