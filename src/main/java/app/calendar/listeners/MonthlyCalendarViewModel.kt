/*
 * Holds the selected month and its counts, asks the store to load a month, and re-publishes the
 * app store's monthly calendar streams on the main thread through relays that the fragment
 * subscribes to. selectMonth changes the month: it checks the range, optionally announces the
 * month, resets the counts and starts the load. The load's result later arrives through the init
 * subscriptions.
 */
package app.calendar.listeners

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.mapper.observeOnMain
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import org.threeten.bp.YearMonth

@HiltViewModel
internal class MonthlyCalendarViewModel @Inject constructor(
    private val appStore: HomeViewModelContract,
    private val navigator: ZenneRoStore,
) : ViewModel() {

    val disposables = CompositeDisposable()
    val repository: ZenneRoStore get() = navigator

    /**
     * Behavior relays replay their latest value, so a re-created fragment view gets the month and
     * the last error again at once; the publish relays reach only current subscribers.
     */
    val monthlyItems: BehaviorRelay<MonthlyCalendarItem> = BehaviorRelay.create()
    val errors: BehaviorRelay<ApiException> = BehaviorRelay.create()
    val previousMonthClicks: PublishRelay<Unit> = PublishRelay.create()
    val nextMonthClicks: PublishRelay<Unit> = PublishRelay.create()
    val monthSelected: PublishRelay<YearMonth> = PublishRelay.create()
    /**
     * Starts as false, so combineLatest in the fragment can emit before the store reports any
     * loading state.
     */
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isLoading: BehaviorRelay<Boolean> get() = loading
    val error: BehaviorRelay<ApiException> get() = errors
    var yearMonth = YearMonth.now()
    var selectedIndex: Int = 0

    var receivedCount: Int = 0
    var totalCount: Int = 0
    /** The page of the monthly list loaded last. */
    var currentPage: Int = 0

    init {
        (appStore.monthlyCalendar() as Observable<MonthlyCalendarItem>)
            .observeOnMain()
            .subscribe {
                // The header's counts of the month: its gifts received and all its gifts.
                receivedCount = it.receivedTotalCount
                totalCount = it.totalCount
                monthlyItems.accept(it)
            }
            .addTo(disposables)
        appStore
            .monthlyCalendarError()
            .observeOnMain()
            .subscribe {
                errors.accept(it)
            }
            .addTo(disposables)
        appStore
            .monthlyCalendarLoading()
            .observeOnMain()
            .subscribe {
                loading.accept(it)
            }
            .addTo(disposables)


        // A changed or newly loaded shipping count replaces totalCount alone; receivedCount keeps
        // the value from the last month item.
        Observable.merge(appStore.shippingCountChanged() as Observable<Int>, appStore.shippingCountLoaded() as Observable<Int>)
            .observeOnMain()
            .subscribe {
                totalCount = it
            }.addTo(disposables)

    }


    /**
     * Disposes the store subscriptions for good and releases the store, since a cleared view model
     * is not used again.
     */
    override fun onCleared() {
        disposables.dispose()
        navigator.release()
    }

    /**
     * An out-of-range month is dropped with no change at all. Otherwise the month is announced
     * first when emit is true, the counts are zeroed so the header reads as loading, and page 1 of
     * the month is requested.
     */
    fun selectMonth(yearMonth: YearMonth, emit: Boolean) {
        if (!isWithinRange(yearMonth)) {
            return
        }
        if (emit) monthSelected.accept(yearMonth)
        this.yearMonth = yearMonth
        this.selectedIndex = 0
        this.totalCount = 0
        this.receivedCount = 0
        navigator.loadMonthlyCalendars(
            yearMonth.year,
            yearMonth.monthValue,
            1,
            false,
            true,
        )
    }

    // January of last year through December two years ahead
    fun isWithinRange(target: YearMonth): Boolean {
        // Both bounds are inclusive and are worked out from YearMonth.now() on every call, so the
        // range moves with the clock. With the current year Y, January Y-1 and December Y+2 pass,
        // while December Y-2 and January Y+3 fail.
        val now = YearMonth.now()
        val minDate = YearMonth.of(now.year - 1, 1)
        val maxDate = YearMonth.of(now.year + 2, 12)
        return target >= minDate && target <= maxDate
    }
}
