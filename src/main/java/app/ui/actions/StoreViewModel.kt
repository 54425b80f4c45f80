package app.ui.actions

import com.jakewharton.rxrelay2.BehaviorRelay
import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.dispatch.ActivityActionHandler as NextHandler
import app.mapper.BooleanState
import app.mapper.wrapAsSource
import app.rx.mapping.ItemMapper
import app.mapper.RxObservables as ObservableBridge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class StoreViewModel(val appStore: HomeViewModelContract) : ViewModel() {
    /**
     * Starts as true. ViewClickListener sets it to false.
     */
    val enabledState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /** The same relay under the name the store's loaded handler (ActivityActionHandler kind 3) uses: true again once loaded. */
    val loadedRelay: BehaviorRelay<Boolean> get() = enabledState
    val enabledFlow:BooleanState = enabledState.wrapAsSource()
    /** True while the empty home tab's reload runs (enabledState false): its error and reload button hide meanwhile (ErrorWithReloadBinding). */
    @JvmField val errorFlag: BooleanState = enabledState.map { !it }.wrapAsSource()

    val disposables = CompositeDisposable()
    init {
        // The subscription lasts until onCleared disposes it, so appStore changes are handled only
        // while this ViewModel is alive.
        val stateChanges = ObservableBridge.toObservable(appStore.stateChanges())
        stateChanges
            .filter(PredicateAdapter(0, ItemMapper(1)))
            .subscribeBy(onNext = NextHandler(3, this)::invoke)
            .addTo(disposables)
    }
    public override fun onCleared() = disposables.dispose()

}
