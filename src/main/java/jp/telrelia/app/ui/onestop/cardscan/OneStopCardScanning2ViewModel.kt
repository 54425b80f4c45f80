/*
 * Wires the store's apply state in the same way as the first card-scan ViewModel: values feed
 * applyParam and errors feed apiError. Unlike that ViewModel, it has no StateHandler and no busy
 * or completed relays. Its subscriptions sit in a CompositeDisposable that onCleared disposes, and
 * onCleared also closes the navigator.
 */
package jp.telrelia.app.ui.onestop.cardscan

import androidx.lifecycle.ViewModel
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigation.Navigator
import navigation.OneStopNavigator
import app.events.HomeViewModelContract as AppStore
import streams.errors
import streams.values

class OneStopCardScanning2ViewModel(
    navigator: OneStopNavigator,
    val appStore: AppStore
) : ViewModel() {
    private val navigator: Navigator = navigator
    private val disposables = a_2()
    /**
     * Unlike apiError, this is a BehaviorRelay, so it replays the latest apply parameter to a
     * subscriber that arrives after the value was emitted.
     */
    val applyParam = b_2.create<OneStopNinshoApplyParamInterface>()
    val apiError = c_2.create<ApiException>()

    init {
        val state = appStore.applyState().u()
        val errors = state.errors()
        val errorConsumer = qc.a_2.e
        val completeAction = qc.a_2.c
        disposables.add(state.values().x(applyParam, errorConsumer, completeAction))
        disposables.add(errors.x(apiError, errorConsumer, completeAction))
    }

    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }
}
