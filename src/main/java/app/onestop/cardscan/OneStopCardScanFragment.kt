package app.onestop.cardscan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.content.Intent
import actions.MyNumberIdentityFunction
import actions.OneStopStore
import actions.scanCard
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks5.ActionDispatcherB
import app.callbacks6.SearchActionHandler
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.onestop.MeltaRen
import app.dialog.DialogUtils
import app.mapper.gate as gateWithBrake
import app.mapper.observeOnMain
import app.onestop2.IntResourceLabel
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import app.onestop2.OneStopViewModel
import app.progress.wrapHud
import actions.ResultToSuccessFunction
import app.result.Result
import jp.telrelia.app.api.onestop.OneStopMyNumberStartApiResponse
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

class OneStopCardScanFragment : InjectedFragment(), DialogUtils.FragmentResultListener {
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    val scanViewModel: OneStopCardScanViewModel by viewModels()

    private val openAgentViewModel: OneStopViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsDispatcher.sendOpenScreen(activity, OpenScreenType.ONESTOP_CARD_SCAN1)
    }

    /**
     * Only replaces the screen when the host is a LoadingState; otherwise nothing happens.
     */
    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        val fragment = OneStopCardScanFragment()
        (activity as? LoadingState)?.showScreen(fragment)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding?.apply {
            setItem(IntResourceLabel(2, R.string.onestop_ninsho_card_scan_description2))
            setTitle(getString(R.string.title_onestop_card_scan))
        }
    }

    override fun onReady() {
        super.onReady()

        // The session timeout is refreshed every time onReady runs.
        openAgentViewModel.refreshSessionTimeout()
    }

    val viewModel: NinshoViewModel by activityViewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Busy state drives the HUD from the presenter, gated on visibility like most relays here.
        viewModel.busyRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe(progressHud.wrapHud())
            .addTo(disposables)

        scanViewModel.openAgentRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { viewModel.openAgent(it) })
            .addTo(disposables)

        scanViewModel.errorRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { showApiError(it) })
            .addTo(disposables)

        scanViewModel.doneRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = {
                (activity as LoadingState)
                    .showScreen(CardScanFragment())
            })
            .addTo(disposables)

        // Not gated on visibility, so card scan errors are handled even while the fragment is
        // hidden.
        viewModel.errorRelay
            .hide()
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { viewModel.onCardScanError() })
            .addTo(disposables)

        // The card agent is open, the card can be read: the step shows its content in place of its progress.
        viewModel.errorRelay.hide().observeOnMain().compose(bindToLifecycle())
            .subscribeBy(onNext = { binding?.setFlag() }).addTo(disposables)

        viewModel.cardRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { viewModel.showCardScanDialog(it) })
            .addTo(disposables)

        // Actions and intents are neither gated nor moved to the main thread.
        viewModel.appStore
            .observeActions()
            .hide().cast(Any::class.java)
            .apply {
                compose(bindToLifecycle<Any>())
                    .subscribeBy(onNext = { viewModel.onReceiveAction(it) })
                    .addTo(disposables)
            }

        viewModel.intentRelay
            .hide()
            .apply {
                subscribeBy(onNext = { onCardTag(it) })
                    .addTo(disposables)
            }

        viewModel.certInfoRelay
            .compose(bindToLifecycle())
            .apply {
                subscribeBy(onNext = {
                    onCardRead(it)
                })
                    .addTo(disposables)
            }

        viewModel.failureRelay
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = {
                ActionDispatcherB(7, this).invoke(it)
            })
            .addTo(disposables)

        // Either early return skips the request. All subscriptions above are already in place, so
        // returning here leaves them active.
        val sessionMessage = openAgentViewModel.lastSessionMessage ?: return
        val sessionElapsed = openAgentViewModel.lastSessionElapsed
        val certInfo = openAgentViewModel.sessionTimestamps.value ?: return

        // Sends the session data held by the activity's view model and dispatches the result to the store.
        scanViewModel.run {
            // Reset to false by the view model on the next action from appStore.
            loadingRelay.accept(true)
            store.run {
                // Runs on the io scheduler and is added to the store's subscriptions, not the
                // fragment's disposables, so onDestroy does not cancel it.
                requestStore.requestMyNumberNameDivideBatch(sessionMessage, sessionElapsed, certInfo)
                    .subscribeOn(Schedulers.io())
                    .map { ResultToSuccessFunction(Result.Success((it as OneStopMyNumberStartApiResponse).result?.detail?.openAgentParam ?: throw ApiUnknownError("no open agent param"))) }
                    .onErrorReturn { ResultToSuccessFunction(Result.Failure(ApiException.of(it))) }
                    .subscribe(dispatcher::dispatch)
                    .addTo(disposables)
            }
        }
    }

    /**
     * A card held to the phone (the tag intent the activity relays): the PINs kept from the PIN step read
     * it through the card agent's action creator (nothing runs without them); the result comes back from
     * the store (certInfoRelay, failureRelay).
     */
    fun onCardTag(intent: Intent) {
        val password = (openAgentViewModel.appStore.passwordState().value as Optional<*>?)?.toNullable() as MeltaRen? ?: return
        viewModel.busyRelay.accept(true)
        viewModel.router.scanCard(intent, password.supportPin.decode2(), password.electronicCertificatePin.decode2())
    }

    /**
     * The card was read: its holder's name, address and birth date become the application's card identity
     * in the store, and once the store holds it the flow goes on to the loading step.
     */
    private fun onCardRead(info: NinshoCertBasicInfoInterface) {
        val identity = OneStopStore.MyNumberCardIdentity(info.fullName, info.address, info.birthday)
        val appStore = openAgentViewModel.appStore
        (appStore.myNumberIdentity() as Observable<Optional<*>>)
            .filter { it.toNullable() == identity }
            .take(1)
            .observeOnMain()
            .subscribeBy(onNext = { SearchActionHandler(6, this).invoke(Unit) })
            .addTo(disposables)
        scanViewModel.store.dispatcher.dispatch(MyNumberIdentityFunction(identity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the fragment's own subscriptions are disposed; the request started in onCreate keeps
        // running.
        disposables.dispose()
        viewModel.setFlag(false)
    }
}
