/*
 * Runs the card-scan step of the one-stop apply flow. onCreate wires relays from three view models
 * to the progress HUD, the error dialogs and the activity-scoped apply model. It then asks the
 * server for the apply param, but only when the apply id, donation ids and signed data are all
 * present. Each param from applyParamRelay is handed to OneStopViewModel. When a card tag arrives,
 * onCardTag reads the param and the stored password back from that model and passes them to the
 * router for signing.
 */
package app.onestop.cardscan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import actions.signApplication
import actions.ResultToFailureFunction
import app.actions.NinshoApplyAction
import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.DialogUtils
import app.mapper.gate as gateWithBrake
import app.mapper.observeOnMain
import app.onestop2.IntResourceLabel
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import app.onestop2.OneStopViewModel
import app.progress.progressConsumer
import app.result.Result
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

class CardScanFragment : InjectedListenerFragment(), DialogUtils.FragmentResultListener {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Fragment-scoped, so its store, and the store.clear() in its onCleared, last only as long as
     * this fragment; the other two view models are shared through the activity.
     */
    val viewModel: NinshoApplyViewModel by viewModels()

    val applyViewModel: OneStopViewModel by activityViewModels()

    val cardScanViewModel: NinshoViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsDispatcher.logScreen(activity, OpenScreenType.ONESTOP_CARD_SCAN2)
    }

    // Any dialog result restarts the scan on a fresh screen.
    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        // Nothing happens if the host activity does not implement LoadingState.
        val fragment = CardScanFragment()
        (activity as? LoadingState)?.showScreen(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            setItem(IntResourceLabel(4, R.string.ninsho_apply_notice_app_no_match))
            setTitle(getString(R.string.ninsho_apply_screen_title))
        }
    }

    override fun onReady() {
        // super.onReady() first starts the base class's web view activity, and only then is the
        // session timeout refreshed on the shared apply model.
        super.onReady()
        applyViewModel.refreshSessionTimeout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gated on visible, so the progress HUD only reacts while the screen is active.
        cardScanViewModel.busyRelay.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe(progressConsumer(progressHud))
            .addTo(disposables)

        // BehaviorRelay replays its latest value, so a param loaded before this subscription is
        // still handed to the activity-scoped apply model right away.
        viewModel.applyParamRelay.hide()
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { applyParam -> applyViewModel.updateApplyParam(applyParam) })
            .addTo(disposables)

        // The apply param is there, the card can sign it: the step shows its content in place of its progress.
        viewModel.applyParamRelay.hide().observeOnMain().compose(bindToLifecycle())
            .subscribeBy(onNext = { binding?.setFlag() }).addTo(disposables)

        viewModel.errorRelay.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { error -> showApiError(error) })
            .addTo(disposables)

        // This is the only subscription here without the visible gate, the main-thread hop or the
        // lifecycle binding, so onCardTag runs on whatever thread intentEvent emits on.
        cardScanViewModel.intentEvent.hide()
            .subscribeBy(onNext = { intent -> onCardTag(intent) })
            .addTo(disposables)

        cardScanViewModel.scanErrorEvent.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { showScanErrorDialog() })
            .addTo(disposables)

        cardScanViewModel.scanResultEvent.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { result -> applyViewModel.updateScanResult(result) })
            .addTo(disposables)

        // The application is signed (the agent's SetSettingApplicationInfoResult): the confirmation screen follows; a
        // failed signing (a wrong signing password) is shown by the host.
        cardScanViewModel.doneRelay.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { app.callbacks3.CallbackDispatcher(9, this).invoke(it) })
            .addTo(disposables)

        cardScanViewModel.retryRelay.hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { app.callbacks6.ActionInvoker(8, this).invoke(it) })
            .addTo(disposables)

        // If any of these is null the method returns with the subscriptions above already in place
        // and no request sent; userId is passed on without a check.
        val applyId = applyViewModel.applyId ?: return
        val userId = applyViewModel.userId
        val donationIds = applyViewModel.donationIds.value ?: return
        val signedData = applyViewModel.signedData.value ?: return

        val store = viewModel.store
        // The request runs on the io scheduler. A success becomes a NinshoApplyAction, and any
        // error is wrapped through ApiException.of into a failure result, so the chain ends in one
        // dispatched action rather than an error. Its disposable belongs to the store, not to this
        // fragment.
        store.requestStore.requestMyNumberNameDivide(applyId, userId, donationIds, signedData)
            .subscribeOn(Schedulers.io())
            .map(::NinshoApplyAction)
            .onErrorReturn { ResultToFailureFunction(Result.Failure(ApiException.of(it))) }
            .subscribe(store.dispatcher::dispatch)
            .addTo(store.disposables)
    }

    /**
     * A card held to the phone (the tag intent the activity relays): the server's apply param (what the agent
     * signs for the session's orders) is signed with the card for the signing password kept from the PIN step;
     * the result comes back from the store (doneRelay, retryRelay).
     */
    fun onCardTag(intent: android.content.Intent) {
        // An empty Optional or no stored value returns without signing, so a tag read before the
        // PIN step has saved a password is ignored.
        val password = (applyViewModel.appStore.passwordState().value as com.gojuno.koptional.Optional<*>?)?.toNullable()
            as jp.telrelia.app.model.onestop.MeltaRen? ?: return
        // Without an apply param nothing is signed, so a tag read before the param arrives is also
        // dropped.
        val param = applyViewModel.applyParam.value ?: return
        val json = org.json.JSONObject().put("sco", param.sco).put("ch1", param.ch1).put("ch2", param.ch2)
            .put("kifuList", org.json.JSONArray(param.kifuList.map {
                // JSONObject.put removes a key when given a null value, so a missing ssk is
                // written as JSONObject.NULL to keep "ssk": null in the entry. For example, two
                // kifuList items give a two-element kifuList array.
                org.json.JSONObject().put("kfb", it.kfb).put("osi", it.osi).put("ssk", it.ssk ?: org.json.JSONObject.NULL).put("knc", it.knc).put("kfk", it.kfk)
            }))
        // The store is marked busy before the signing call so the gated HUD subscription shows
        // progress while the card is read.
        cardScanViewModel.busyRelay.accept(true)
        cardScanViewModel.router.signApplication(intent, password.electronicCertificatePin.decode2(), json.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // The scanning flag lives on the activity-scoped model, so it is reset here rather than
        // left set after this screen is gone.
        cardScanViewModel.setScanning(false)
    }

}
