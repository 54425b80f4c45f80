/*
 * Loads the prepare state once from the store and fans it out to three consumers, each given this
 * view model. The first item of prepareState is shared, so the combined, value and raw streams use
 * one upstream subscription. navigator.onReady is called only after all three subscriptions are in
 * disposables, which onCleared disposes before closing the navigator.
 */
package jp.telrelia.app.ui.onestop.prepare

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.telrelia.app.api.error.ApiException
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import navigation.Navigator
import navigation.NavigatorImpl
import prepareitems.OneStopPrepareItem
import prepareitems.PrepareCombinedConsumer
import prepareitems.PrepareItemsConsumer
import prepareitems.PrepareNextConsumer
import app.events.HomeViewModelContract as AppStore
import app.util.StreamUtils
import subscribers.StreamSubscriber

class OneStopPrepareViewModel(
    navigator: NavigatorImpl,
    appStore: AppStore
) : ViewModel() {


    private val navigator: Navigator = navigator
    val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    /**
     * items, status and error start empty, so their subscribers get nothing until the first
     * accept. error is a BehaviorRelay here, so it replays the last error.
     */
    val items = b_2.create<MutableList<OneStopPrepareItem>>()
    val status = b_2.create<OneStopPrepareItem.Status>()
    val results = c_2.create<Unit>()
    val errors = c_2.create<Unit>()
    val loading: b_2<Boolean> = b_2.createDefault(false)
    val error = b_2.create<ApiException>()
    var prepared = false


    init {
        // One shared request feeds the combined, the value and the raw subscription.
        val shared = u0_2.h(appStore.prepareState().take(1)).share()
        val errorStream = StreamUtils.errors(shared)
        val selectedItems = appStore.selectedItems()
        // combineLatest emits nothing until the error stream and selectedItems have each produced
        // an item. After that, it pairs each new item from either side with the latest from the
        // other.
        val combined = Observable.combineLatest(errorStream, selectedItems.hide(), u0_2())
        disposables.add(StreamSubscriber.subscribeNext(combined, PrepareCombinedConsumer(this)))
        disposables.add(StreamSubscriber.subscribeNext(StreamUtils.values(shared), PrepareNextConsumer(this)))
        disposables.add(StreamSubscriber.subscribeNext(shared, PrepareItemsConsumer(this)))

        navigator.onReady()
    }

    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }


}
