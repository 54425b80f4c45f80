/*
 * Turns the app store's apply-param results into two relays for the card-scan screen: successes
 * into the replaying applyParamRelay and ApiException failures into errorRelay. One instance
 * belongs to each CardScanFragment. Clearing it disposes these feeds and clears the OneStopStore
 * that the fragment sends its request through.
 */
package app.onestop.cardscan

import androidx.lifecycle.ViewModel
import actions.OneStopStore
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.result.Result
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface

class NinshoApplyViewModel(
    val store: OneStopStore,
    private val appStore: HomeViewModelContract
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val applyParamRelay = BehaviorRelay.create<OneStopNinshoApplyParamInterface>()

    /**
     * PublishRelay keeps no value, so an error emitted while nothing is subscribed is never
     * delivered later.
     */
    val errorRelay = PublishRelay.create<ApiException>()

    /** Turns true once the apply params have been bound to the card-scan screen. */
    val applyParamLoaded = BehaviorRelay.createDefault(false)
    fun setApplyParamLoaded(loaded: Boolean) = applyParamLoaded.accept(loaded)

    /**
     * share() lets the success and error filters use one upstream subscription instead of
     * subscribing to ninshoApplyResults twice.
     */
    init {
        (appStore.ninshoApplyResults() as Observable<Result<OneStopNinshoApplyParamInterface, ApiException>>)
            .share()
            .run {
                // A relay subscribed as a Consumer takes only onNext, so a terminal event from the
                // source never ends the fragment's subscriptions to the relay.
                successValuesOf()
                    .subscribe(applyParamRelay)
                    .addTo(disposables)

                errorsOf()
                    .subscribe(errorRelay)
                    .addTo(disposables)
            }
    }

    override fun onCleared() {
        disposables.dispose()
        store.clear()
    }
}
