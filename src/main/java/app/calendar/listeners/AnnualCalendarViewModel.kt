/*
 * Turns the app store's month, calendar, donation and error streams into relays and fields that
 * the annual calendar screen reads. Every store subscription is made once in init, observed on the
 * main thread, and disposed in onCleared, which then clears the repository. Each calendar update
 * replaces calendarCache and then pushes the map, the paging reset, any error, the selection, the
 * refresh signal and the loading flags, in that order. Observers of the map can therefore already
 * read the new cache.
 */
package app.calendar.listeners

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.mapper.RxUtils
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
class AnnualCalendarViewModel @Inject constructor(
    val appStore: HomeViewModelContract,
    val calendarRepository: ZenneRoStore
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Has no initial value, so observers receive nothing until the first calendar update.
     */
    val monthlyCalendars: BehaviorRelay<Map<YearMonth, MonthlyCalendarItem>> =
        BehaviorRelay.create()
    /**
     * Replays the last error to each new subscriber.
     */
    val apiError: BehaviorRelay<ApiException> = BehaviorRelay.create()
    val refreshSignal = PublishRelay.create<Unit>()
    val annualRefreshSignal = PublishRelay.create<Unit>()

    /**
     * Both flags start false, so isLoading and isRefreshing can read value with !! from
     * construction on.
     */
    val isLoadingSubject = BehaviorRelay.createDefault(false)
    val isRefreshingSubject = BehaviorRelay.createDefault(false)
    val selectedMonthSubject = BehaviorRelay.createDefault(Pair(YearMonth.now(), false))
    /**
     * Follows the month reported by the store's month stream.
     */
    var currentMonth: YearMonth = YearMonth.now()
    var selectedMonth: YearMonth = YearMonth.now()

    /**
     * Holds the latest month map, replaced wholesale on each update rather than merged.
     */
    val calendarCache = mutableMapOf<YearMonth, MonthlyCalendarItem>()

    val monthSelection: Pair<YearMonth, Boolean>
        get() = selectedMonthSubject.value!!

    val isLoading: Boolean
        get() = isLoadingSubject.value!!

    val isRefreshing: Boolean
        get() = isRefreshingSubject.value!!

    /** Month paging of the annual list: the month being paged and whether its next page is loading. */
    val pagingRelay = BehaviorRelay.createDefault(Pair(YearMonth.now(), false))

    /** The next page of each loaded month, -1 once its last page is in. */
    val nextPageByMonth: Map<YearMonth, Int>
        get() = monthlyCalendars.value.orEmpty().mapValues { (_, item) -> if (item.currentPage < item.maxPage) item.currentPage + 1 else -1 }

    /** The calendar repository, which fetches a month's further pages. */
    val repository: ZenneRoStore
        get() = calendarRepository

    fun currentPaging(): Pair<YearMonth, Boolean> = pagingRelay.value!!

    fun isUpdating(): Boolean = isRefreshing

    init {
        (appStore.monthChanges() as Observable<YearMonth>)
            .observeOnMain()
            .subscribe { month ->
                currentMonth = month
            }
            .addTo(disposables)
        (appStore.calendarsUpdates() as Observable<AnnualCalendarUpdate>)
            .observeOnMain()
            .subscribe({ pair ->
                // The months the page lists (and pages on from) are the ones loaded so far.
                calendarCache.clear()
                // Clearing first drops any month that the new update no longer contains.
                calendarCache.putAll(pair.monthlyCalendars)
                monthlyCalendars.accept(pair.monthlyCalendars)
                // A paged month is in: paging may go on.
                pagingRelay.accept(Pair(currentPaging().first, false))
                // An error is published before the refresh signal, and the refresh signal fires
                // only on an update without an error.
                pair.error?.let { apiError.accept(it) }
                // A non-null selection replaces the current one, and the fragment scrolls when its
                // flag is true.
                pair.selectMonth?.let { selectedMonthSubject.accept(it) }
                if (pair.error == null) {
                    refreshSignal.accept(Unit)
                }
                // The flags go out last, so combined observers see the new map with the old flags
                // first.
                isLoadingSubject.accept(pair.isLoading)
                isRefreshingSubject.accept(pair.isRefreshing)
            }).addTo(disposables)
        appStore.donationUpdates()
            .observeOnMain()
            .subscribe {
                annualRefreshSignal.accept(Unit)
            }.addTo(disposables)
        appStore.calendarUpdates()
            .observeOnMain()
            .subscribe { item ->
                calendarRepository.refreshSingle(item)
            }
            .addTo(disposables)
        appStore.errors()
            .observeOnMain()
            .subscribe { error ->
                apiError.accept(error as ApiException)
            }.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        // The store subscriptions are already stopped when the repository is cleared, so no update
        // lands afterwards.
        calendarRepository.clear()
    }
}
