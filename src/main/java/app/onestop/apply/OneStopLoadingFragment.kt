/*
 * Screen shown while a one-stop application is sent. It shows a progress HUD while either view
 * model is loading, and it forwards relay events to the hosting activity's LoadingState. In
 * onCreate it decides whether to start the personal-confirm fetch, which runs only when every
 * donor's name split is confirmed and a session message exists; otherwise the activity shows an
 * error type. NinshoViewModel and OneStopViewModel are shared with the activity and carry session
 * data and relays between steps, while OneStopApplyViewModel belongs to this fragment alone.
 * Subscriptions are bound to the lifecycle and are also disposed in onDestroy.
 */
package app.onestop.apply

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.onestop.error.OneStopErrorType
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import app.onestop2.OneStopViewModel
import app.progress.wrapHud
import app.mapper.currentValue
import app.mapper.gate
import app.mapper.observeOnMain
import app.mapper.RxUtils
import app.result.getOrNull
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfoList
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import app.dialog.BaseFragment

/**
 * ワンストップ・マイナンバー情報連携申請して終わり画面<br>
 **/
class OneStopLoadingFragment : BaseFragment() {
    /**
     * Assigned in onAttach from the application's generated component, so it is set before onStart
     * logs the screen.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val appViewModel by activityViewModels<NinshoViewModel>()
    private val onestopViewModel by viewModels<OneStopApplyViewModel>()
    private val loadingViewModel by activityViewModels<OneStopViewModel>()
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first use is the
     * subscription in onCreate.
     */
    private val progressHud by lazy { KProgressHUD.create(requireContext()) }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.logScreen(
            activity,
            OpenScreenType.ONESTOP_LOADING_WHILE_WAITING_APPLY
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // どちらかが読み込み中であればプログレスを表示する
        run {
            // combineLatest emits nothing until each source has emitted once, then emits true if
            // either one is true, so (false, true) shows the HUD.
            val loadingRelay = listOf(
                onestopViewModel.loadingRelay.hide(),
                appViewModel.readyRelay.hide()
            ).combineLatest { loadingList ->
                loadingList.any { it }
            }
            loadingRelay.gate(visible)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe(progressHud.wrapHud())
                .addTo(disposables)
        }

        // If the activity does not implement LoadingState, no relay events are forwarded, but the
        // name check below still runs.
        val caller = activity as? LoadingState
        if (caller != null) {
            val sessionId = loadingViewModel.lastSessionMessage
            if (sessionId != null) {
                val accessToken = loadingViewModel.lastSessionToken
                // sessionTimestamps must already hold a value here, or !! throws.
                val timestamps = loadingViewModel.sessionTimestamps.value!!
                // The three subscriptions below are made only when both the session message and
                // the start date exist.
                val startDateTimeValue = RxUtils.currentValue(loadingViewModel.appStore.applicationStartDateTime()) as OneStopApplicationStartDateTimeInterface?
                if (startDateTimeValue != null) {
                    // Only true values reset the activity's UI.
                    appViewModel.successRelay.hide()
                        .filter { it }
                        .observeOnMain()
                        .compose(bindToLifecycle())
                        .subscribeBy(onNext = { caller.resetUi() })
                        .addTo(disposables)

                    // Each response is sent with the session values captured here in onCreate, not
                    // values read again later.
                    appViewModel.personalConfirmRelay.hide()
                        .observeOnMain()
                        .compose(bindToLifecycle())
                        .subscribeBy(onNext = { response ->
                            caller.applyOneStop(response, sessionId, accessToken, timestamps, startDateTimeValue)
                        })
                        .addTo(disposables)

                    appViewModel.cancelRelay.hide()
                        .gate(visible)
                        .observeOnMain()
                        .compose(bindToLifecycle())
                        .subscribeBy(onNext = { caller.cancelOperation(it) })
                        .addTo(disposables)
                }
            }
        }

        // These forwards depend only on the activity being a LoadingState, not on session data.
        if (caller != null) {
            onestopViewModel.saveResultRelay.hide()
                .gate(visible)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = { caller.resultPersonalConfirm(it) })
                .addTo(disposables)

            onestopViewModel.apiErrorRelay.hide()
                .gate(visible)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = { caller.onNinshoTransactFail(it) })
                .addTo(disposables)

            onestopViewModel.navigationEventRelay.hide()
                .gate(visible)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = { caller.loadingPageTest(it) })
                .addTo(disposables)
        }

        // 全ての寄附者の氏名分割が確認済みかどうか
        val isConfirmCompleted = loadingViewModel.appStore.personalInfoList()
            .let { RxUtils.currentValue(it) as OneStopOrderListDonationPersonalInfoList }
            .oneStopOrderListDonationPersonalInfoList
            .all {
                // The name-divide result is read again for each donor. A missing or failed result
                // makes that donor unconfirmed and the whole check false. all returns true for an
                // empty donor list.
                val value = loadingViewModel.appStore.myNumberNameDivide()
                    .let { (RxUtils.currentValue(it) as app.result.Result<OneStopMyNumberNameDivideResponseInterface, *>?)?.getOrNull() }
                value?.isConfirmed(it.orderName02) ?: false
            }

        // With all donors confirmed and a session message, readyRelay becomes true and the fetch
        // starts. Without a session message the activity shows ErrorGroupEmpty. Any unconfirmed
        // donor leads to ErrorGroupAeAw.
        if (isConfirmCompleted) {
            loadingViewModel.lastSessionMessage?.let { sessionId ->
                val timestamps = loadingViewModel.sessionTimestamps.value!!
                // Feeds the combined loading flag above, so the HUD appears while the fetch runs.
                appViewModel.readyRelay.accept(true)
                val ninshoRepository = appViewModel
                // Runs on the io scheduler. Success and failure are both wrapped in a Result and
                // pushed to personalConfirmResultRelay, so errors arrive as values and not as
                // stream errors. The subscription is added to NinshoViewModel's disposables, so
                // destroying this fragment does not cancel it.
                ninshoRepository.ninshoProvider.fetchPersonalConfirm()
                    .subscribeOn(Schedulers.io())
                    .map { Result.success(it) }
                    // the agent's failure reaches the relay too (it was thrown on the io thread)
                    .onErrorReturn { Result.failure(it) }
                    .subscribe { result -> ninshoRepository.personalConfirmResultRelay.accept(result) }
                    .addTo(ninshoRepository.disposables)
            }
                ?: (activity as? LoadingState)?.showError(
                    OneStopErrorType.ErrorGroupEmpty,
                    null
                )
        } else {
            (activity as? LoadingState)?.showError(
                OneStopErrorType.ErrorGroupAeAw,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only what this fragment added; the fetch above is owned elsewhere.
        disposables.dispose()
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Fetched from the application's generated component by hand; this has to happen before
        // onStart uses the dispatcher.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }

    /** Hilt's view model factory: the step's view model takes the one-stop store and the app store. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
