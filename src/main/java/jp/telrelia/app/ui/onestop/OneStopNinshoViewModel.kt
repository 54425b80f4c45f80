/*
 * Routes the results of the ninsho steps from the app store to relays and handlers the view
 * observes. Preparation, card scan, personal confirmation, flag and completion each have their own
 * result stream, whose values and errors are split into separate relays or passed to handlers that
 * receive this view model. No request is started in this class; it only listens.
 */
package jp.telrelia.app.ui.onestop

import android.content.Intent

import androidx.lifecycle.ViewModel

import ae.NinshoMapper
import ae.SuccessFilter

import ci.CertInfoHandler
import ci.CompleteHandler
import ci.FailureHandler
import ci.FlagHandler
import ci.LoadingHandler
import ci.PersonalConfirmHandler
import ci.ReloadHandler
import ci.ScanStateHandler

import app.mapper.errorsOf
import co.valuesOf

import gd.subscribeOnNext

import gh.FailureFilter

import he.CardRepository
import he.CardRepositoryInterface
import he.NinshoVerifier
import he.NinshoVerifierInterface

import jf.NinshoProvider
import jf.NinshoResult

import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.events.HomeViewModelContract as AppStore

import t2.CertTransform
import t2.ResultTransform

import yd.PageMapper

class OneStopNinshoViewModel(
    private val ninshoProvider: NinshoProvider,
    cardRepository: CardRepository,
    verifier: NinshoVerifier,
    appStore: AppStore
) : ViewModel() {
    val cardRepository: CardRepositoryInterface = cardRepository
    private val verifier: NinshoVerifierInterface = verifier
    private val disposables = CompositeDisposable()
    private val store = appStore
    private val sharedStore = store

    /**
     * The BehaviorRelay fields start at false and replay their latest value to new subscribers;
     * the PublishRelay fields deliver only events emitted after subscription.
     */
    val loadingSubject = BehaviorRelay.createDefault(false)
    val finishSubject = PublishRelay.create<Unit>()
    val resultSubject = PublishRelay.create<NinshoResult.Step>()
    val reloadSubject = BehaviorRelay.createDefault(false)
    val stateSubject = PublishRelay.create<NinshoResult>()
    val intentSubject = PublishRelay.create<Intent>()
    val cancelSubject = BehaviorRelay.createDefault(false)

    val retrySubject = BehaviorRelay.createDefault(false)

    val certInfoSubject = PublishRelay.create<NinshoCertBasicInfoInterface>()
    val failureSubject = PublishRelay.create<OneStopVerifyingScannedCardResult.Failure>()

    val completeSubject = PublishRelay.create<Unit>()
    val scanStateSubject = PublishRelay.create<NinshoResult>()
    val flagSubject = PublishRelay.create<Boolean>()
    val personalConfirmSubject = PublishRelay.create<NinshoPersonalConfirmResponseInterface>()
    val confirmStateSubject = PublishRelay.create<NinshoResult>()
    var inProgress = false

    /**
     * Subscriptions are disposed before the card repository is cleared, so handlers stop receiving
     * results first.
     */
    override fun onCleared() {
        disposables.dispose()
        cardRepository.clear()
    }

    init {
        // Prepare values, after NinshoMapper, signal finishSubject; errors go to resultSubject;
        // LoadingHandler sees every event.
        val prepareResult = appStore.ninshoPrepareResult().u()
        disposables.add(valuesOf(prepareResult).map(NinshoMapper(17)).subscribe(finishSubject))
        disposables.add(errorsOf(prepareResult).subscribe(resultSubject))
        disposables.add(subscribeOnNext(prepareResult, LoadingHandler(this)))

        // The scan result is split three ways: CertTransform output, mapped by PageMapper(11), to
        // certInfoSubject; ResultTransform output to failureSubject; every event to
        // CertInfoHandler.
        val scanCardResult = appStore.ninshoScanCardResult().u()
        val certInfo = scanCardResult.m(CertTransform())
        disposables.add(certInfo.map(PageMapper(11)).subscribe(certInfoSubject))
        val failure = scanCardResult.m(ResultTransform())
        disposables.add(failure.subscribe(failureSubject))
        disposables.add(subscribeOnNext(scanCardResult, CertInfoHandler(this)))

        // Personal-confirm values signal completeSubject, errors go to scanStateSubject, and
        // PersonalConfirmHandler sees every event.
        val personalConfirmResult = appStore.ninshoPersonalConfirmResult().u()
        disposables.add(valuesOf(personalConfirmResult).subscribe(completeSubject))
        disposables.add(errorsOf(personalConfirmResult).subscribe(scanStateSubject))
        disposables.add(subscribeOnNext(personalConfirmResult, PersonalConfirmHandler(this)))

        // Flag values passing SuccessFilter reach FlagHandler and those passing FailureFilter
        // reach ReloadHandler, while errors go to FailureHandler; a value passing neither filter
        // reaches no handler.
        val flagResult = appStore.ninshoFlagResult().u()
        disposables.add(subscribeOnNext(valuesOf(flagResult).filter(SuccessFilter(1)), FlagHandler(this)))
        disposables.add(subscribeOnNext(valuesOf(flagResult).filter(FailureFilter(1)), ReloadHandler(this)))
        disposables.add(subscribeOnNext(errorsOf(flagResult), FailureHandler(this)))

        // Completion values go to CompleteHandler and errors to ScanStateHandler; no relay is fed
        // directly here.
        val completeResult = appStore.ninshoCompleteResult().u()
        disposables.add(subscribeOnNext(valuesOf(completeResult), CompleteHandler(this)))
        disposables.add(subscribeOnNext(errorsOf(completeResult), ScanStateHandler(this)))
    }

    fun setReloading(reloading: Boolean) {
        this.reloadSubject.accept(reloading)
    }
}
