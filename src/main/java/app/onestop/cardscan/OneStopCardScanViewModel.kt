/*
 * Splits the app store's action stream, cast to results and shared so one upstream subscription
 * feeds all three subscribers, into relays for the card scan screen: open-agent params on success,
 * API errors on failure, and a loading flag cleared on every action. These subscriptions live in
 * disposables until onCleared, which also clears the store.
 */
package app.onestop.cardscan

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import actions.OneStopStore
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import androidx.lifecycle.ViewModel
import app.result.Result
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

class OneStopCardScanViewModel(
    val store: OneStopStore,
    val appStore: HomeViewModelContract,
) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * Starts false, so a late subscriber sees not-loading until the fragment accepts true.
     */
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val openAgentRelay = PublishRelay.create<OneStopNinshoOpenAgentParamInterface>()
    val errorRelay = PublishRelay.create<ApiException>()
    val doneRelay = PublishRelay.create<Unit>()

    init {
        (appStore.observeActions() as Observable<Result<OneStopNinshoOpenAgentParamInterface, ApiException>>)
            .share()
            .apply {
                successValuesOf()
                    .subscribe(openAgentRelay)
                    .addTo(disposables)

                errorsOf()
                    .subscribe(errorRelay)
                    .addTo(disposables)

                // Clears loading on any action, success or failure alike.
                subscribeBy(onNext = { loadingRelay.accept(false) }).addTo(disposables)
            }
    }

    override fun onCleared() {
        disposables.dispose()
        store.clear()
    }
}
