/*
 * Watches two store streams from construction on. One is a loading request cut to its first item,
 * the other is the stream of pending sends. Each is shared, so its value consumer and its error
 * consumer use one upstream subscription. Every consumer is given this view model, and all four
 * subscriptions go into disposables, which onCleared disposes before closing the navigator.
 */
package jp.telrelia.app.ui.onestop.loading

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.telrelia.app.api.error.ApiException
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import loadingconsumers.LoadingErrorConsumer
import loadingconsumers.LoadingNextConsumer
import loadingconsumers.PendingErrorConsumer
import loadingconsumers.PendingNextConsumer
import navigation.Navigator
import navigation.NavigatorImpl
import app.events.HomeViewModelContract as AppStore
import app.util.StreamUtils
import subscribers.StreamSubscriber

class OneStopLoadingViewModel(
    navigator: NavigatorImpl,
    appStore: AppStore
) : ViewModel() {


    /**
     * Has no initial value: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestIds: List<Long> 


    private val navigator: Navigator = navigator
    val disposables = CompositeDisposable()
    private val appStore = appStore
    val error = c_2.create<ApiException>()
    val loading: b_2<Boolean> = b_2.createDefault(false)
    /**
     * Unit relays carry only the fact that an event happened.
     */
    val results = c_2.create<Unit>()
    val errors = c_2.create<Unit>()

    init {
        // Each shared stream feeds both the value and the error subscription.
        val shared = u0_2.h(appStore.loadingRequests().take(1)).share()
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.values(shared), LoadingNextConsumer(this)))
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.errors(shared), LoadingErrorConsumer(this)))

        // Not cut with take(1), so the pending-send consumers keep receiving until onCleared
        // disposes them.
        val pendingShared = appStore.pendingSends().share()
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.values(pendingShared), PendingNextConsumer(this)))
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.errors(pendingShared), PendingErrorConsumer(this)))
    }

    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }
}
