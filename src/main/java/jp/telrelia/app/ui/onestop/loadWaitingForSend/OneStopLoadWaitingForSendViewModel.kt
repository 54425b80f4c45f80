/*
 * Starts one request from the app store when the view model is built and hands its outcome to two
 * consumers, each given this view model. The store stream is cut to its first item and shared, so
 * the value branch and the error branch use one upstream subscription. Both subscriptions sit in
 * disposables, which onCleared disposes before closing the navigator.
 */
package jp.telrelia.app.ui.onestop.loadWaitingForSend

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import navigation.Navigator
import navigation.NavigatorImpl
import gi.OnestopErrorType
import sendconsumers.SendErrorConsumer
import sendconsumers.SendNextConsumer
import app.events.HomeViewModelContract as AppStore
import app.util.StreamUtils
import subscribers.StreamSubscriber

class OneStopLoadWaitingForSendViewModel(
    navigator: NavigatorImpl,
    appStore: AppStore
) : ViewModel() {

    private val navigator: Navigator = navigator
    val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    val error = c_2.create<ApiException>()
    /**
     * Seeded with false, so a late subscriber still gets the current loading flag at once. The
     * PublishRelays around it keep no value, so events sent before a view subscribes are missed.
     */
    val loading: b_2<Boolean> = b_2.createDefault(false)
    val saveResults = c_2.create<SaveOneStopRequestResultInterface>()
    val errors = c_2.create<OnestopErrorType>()

    init {
        // One shared request feeds both the value and the error subscription.
        val shared = u0_2.h(appStore.oneStopRequests().take(1)).share()
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.values(shared), SendNextConsumer(this)))
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.errors(shared), SendErrorConsumer(this)))
    }

    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }
}
