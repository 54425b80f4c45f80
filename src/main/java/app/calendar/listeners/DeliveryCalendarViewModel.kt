/*
 * Forwards the results of appStore to the delivery calendar dialog and tracks whether a load is
 * running; the subscription lasts until onCleared.
 */
package app.calendar.listeners

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.mapper.observeOnMain as onMainThread
import app.model.shipping.ZenneRoSearchByMonthViewItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.model.home.HomeDeductionInterface

class DeliveryCalendarViewModel(
    val appStore: HomeViewModelContract,
    val calendarUseCase: ZenneRoStore
) : ViewModel() {

    /**
     * A PublishRelay keeps no value, so only results emitted after the dialog subscribes reach it.
     */
    val deductionState = PublishRelay.create<Pair<HomeDeductionInterface, List<ZenneRoSearchByMonthViewItem>>>()
    val disposables = CompositeDisposable()
    /**
     * Starts false; the dialog reads value with !! and sets it to true before a load.
     */
    val isLoading = BehaviorRelay.createDefault(false)

    init {
        appStore.observeResults().onMainThread()
            .subscribe { deductionState.accept(it as Pair<HomeDeductionInterface, List<ZenneRoSearchByMonthViewItem>>) }
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        calendarUseCase.release()
    }
}
