/*
 * Exposes the store's open-agent state to the card-scan screen through Rx relays: stream values go
 * to openAgentParam and stream errors go to apiError, while a StateHandler watches the same state.
 * All subscriptions share one CompositeDisposable, which onCleared disposes before closing the
 * navigator.
 */
package jp.telrelia.app.ui.onestop.cardscan

import androidx.lifecycle.ViewModel
import handlers.StateHandler
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigation.Navigator
import navigation.OneStopNavigator
import observers.watch
import results.ReviewSubmissionResult
import app.events.HomeViewModelContract as AppStore
import streams.errors
import streams.values

class OneStopCardScanning1ViewModel(navigator: OneStopNavigator, val appStore: AppStore) :
    ViewModel() {
    private val navigator: Navigator = navigator
    private val disposables = a_2()

    /**
     * Seeded with false, so a subscriber gets a busy value at once, before any other event
     * arrives.
     */
    val busy = b_2.createDefault(false)
    val openAgentParam = c_2.create<OneStopNinshoOpenAgentParamInterface>()
    val apiError = c_2.create<ApiException>()
    val completed = c_2.create<ReviewSubmissionResult>()

    init {
        // Both the value and error subscriptions below come from this one state stream, so they
        // observe the same source.
        val state = appStore.state().u()
        val errors = state.errors()
        val errorConsumer = qc.a_2.e
        val completeAction = qc.a_2.c

        disposables.add(state.values()
            .x(openAgentParam, errorConsumer, completeAction))
        disposables.add(errors.x(apiError, errorConsumer, completeAction))

        disposables.add(state.watch(StateHandler(this)))
    }

    /**
     * Disposing here ends every subscription added in init, so no relay receives emissions after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }
}
