/*
 * Holds the state for a history screen, all derived from one app store. The loading and history
 * streams are exposed through RxJavaPlugins.H, with history first mapped by a HistoryItemsMapper
 * that receives this view model. Two update streams are subscribed at construction with consumers
 * that also receive this view model. Those subscriptions are disposed in onCleared.
 */
package jp.telrelia.app.ui.main.history

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData as u_2
import history.HistoryConsumer
import history.HistoryItemsConsumer
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import app.events.HomeViewModelContract as AppStore
import subscriber.StreamSubscriber
import transform.HistoryItemsMapper
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as q_2

public final class HistoryFragmentViewModel(appStore: AppStore, public val resources: Resources) : ViewModel() {
    /**
     * Holds the two subscriptions made in init.
     */
    public val compositeDisposable: a_2 = a_2()

    public val appStore: AppStore = appStore

    /**
     * Refers to the same instance as appStore, as does updateStore.
     */
    public val filterStore: AppStore = appStore

    public val updateStore: AppStore = appStore

    public val loadingRelay = io.reactivex.plugins.RxJavaPlugins.H(appStore.loadingStream())

    public val mutableIsLoading: u_2<Boolean> = u_2(false)

    /**
     * The same object as mutableIsLoading, so both names see one value, which starts at false.
     */
    public val isLoading: u_2<Boolean> = mutableIsLoading

    /**
     * Starts at false, and as a BehaviorRelay it replays the latest value to each new subscriber.
     */
    public val refreshRelay: b_2<Boolean> = b_2.createDefault(false)

    public val mutableShowEmpty: u_2<Boolean> = u_2(false)

    public val showEmpty: u_2<Boolean> = mutableShowEmpty

    /**
     * Properties initialize in declaration order, so mutableErrorCode and mutableSelectedIndex are
     * still null when this mapper is constructed with this view model.
     */
    public val historyItems = io.reactivex.plugins.RxJavaPlugins.H(q_2(appStore.historyStream(), HistoryItemsMapper(1, this)))

    /**
     * Starts at null.
     */
    public val mutableErrorCode: u_2<Int?> = u_2(null)

    public val errorCode: u_2<Int?> = mutableErrorCode

    /**
     * Starts at null; errorCode and selectedIndex are the same objects as their mutable
     * counterparts.
     */
    public val mutableSelectedIndex: u_2<Int?> = u_2(null)

    public val selectedIndex: u_2<Int?> = mutableSelectedIndex

    init {
        // The init block runs after all property initializers above, so both consumers receive a
        // fully initialized view model.
        compositeDisposable.add(StreamSubscriber.subscribe(appStore.historyItemsUpdates(), HistoryItemsConsumer(this)))
        compositeDisposable.add(StreamSubscriber.subscribe(appStore.historyUpdates(), HistoryConsumer(this)))
    }

    override fun onCleared() {
        this.compositeDisposable.dispose()
    }
}
