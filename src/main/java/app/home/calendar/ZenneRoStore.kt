/*
 * Starts the calendar screen's network work and turns each result into a ZenneRoAction sent
 * through the dispatcher relay. Each call subscribes on the io scheduler, maps the stream to a
 * Result and adds the subscription to disposables. Receipt check and uncheck requests go through
 * the donation API. The DeductionCallbacks overrides decide whether the unlisted pages are then
 * reloaded and merged into one item. The companion builds the twelve-month deduction list,
 * fetching any missing months before dispatching it.
 */
package app.home.calendar

import app.callbacks2.ResultCallbackDispatcher
import donationhistory.DonationHistoryDeliveryReceiptRepository as DonationApi
import app.events.HomeViewModelContract
import app.favorite.FavoriteDataSource
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.home3.HomeApi2
import app.model.shipping.ZenneRoSearchByMonthViewItem
import app.result.Result
import app.util.DisplayUtils
import io.reactivex.Observable
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiException
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.home.HomeDeductionInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseMonthInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface
import org.threeten.bp.YearMonth
import zennero.ZenneRoSource

/** Registering an order's receipt checks its delivery receipt; unregistering unchecks it. */
private fun DonationApi.registerDonation(orderId: Long, donateYear: String) = checkDeliveryReceipt(orderId, donateYear)

private fun DonationApi.unregisterDonation(orderId: Long, donateYear: String) = uncheckDeliveryReceipt(orderId, donateYear)

class ZenneRoStore(
    val dispatcher: ActionRelay,
    private val calendarApi: ZenneRoSource,
    private val donationApi: DonationApi,
    private val calendarRepository: FavoriteDataSource,
    private val preferences: HomeApi2,
    private val cache: HomeViewModelContract
) : BaseActionCreator(), DeductionCallbacks {

    override fun release() = clear()

    // DeductionCallbacks is a Java interface: ViewCallbacks' default dispose has no DefaultImpls under it.
    override fun dispose() = release()

    /** The calendar source, for callers that fetch through the store. */
    val api: ZenneRoSource get() = calendarApi

    /** The app store, read for the home detail on show and the year of its deduction. */
    val appStore: HomeViewModelContract get() = cache

    /** Fetches a year's home data; its detail carries that year's deduction. */
    val deductionRepository: HomeApi2 get() = preferences

    /**
     * Shows the deduction for the twelve months from month: the first group of deliveryItems holds
     * the monthly values already known, loadDeductions fetches the rest. Without a deduction
     * nothing is dispatched.
     */
    fun applyDeduction(deliveryItems: List<List<Any>>, deduction: HomeDeductionInterface?, month: YearMonth) {
        if (deduction != null) {
            // Each value in the first group must be a Number, or the cast throws. A missing or
            // empty first group gives an empty base list, so loadDeductions fetches all twelve
            // months.
            loadDeductions(this, deliveryItems.firstOrNull().orEmpty().map { (it as Number).toInt() }, deduction, month)
        }
    }

    /** Fetches one page of a month and dispatches it as MonthlyCalendarLoaded (year as page, month as pageCount). */
    fun showMonthIfNeed(page: Int, year: Int, month: Int, includeAlreadyReceived: Boolean) {
        // The source gets page, year and month with a null last argument. Reload is false here,
        // unlike loadMonthlyCalendars, which passes its caller's flag.
        calendarApi.fetchCalendar(page, year, month, null)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map { ZenneRoAction.MonthlyCalendarLoaded(false, year, month, it, includeAlreadyReceived) }
            .subscribe { dispatcher.dispatch(it) }.addTo(disposables)
    }

    /** The next page of a month's orders, for the annual list's paging. */
    fun fetchMonthOrders(page: Int, year: Int, month: Int, includeAlreadyReceived: Boolean) =
        showMonthIfNeed(page, year, month, includeAlreadyReceived)

    /** A changed month is fetched again from its first page. */
    fun refreshSingle(item: Any) {
        // The item must be a MonthlyCalendarResponseMonthInterface, or the cast throws. The
        // refetch starts at page 1 and leaves already-received items out.
        val month = item as MonthlyCalendarResponseMonthInterface
        showMonthIfNeed(1, month.year, month.month, false)
    }

    fun selectMonth(month: YearMonth, reload: Boolean) {
        dispatcher.dispatch(ZenneRoAction.MonthSelected(month, reload))
    }

    fun loadMonthlyCalendars(
        page: Int,
        pageCount: Int,
        count: Int,
        includeAlreadyReceived: Boolean,
        reload: Boolean
    ) {
        // ClearCalendar is dispatched before the fetch starts, so it reaches the relay ahead of
        // the loaded action. It is sent only for a reload that leaves already-received items out.
        if (!includeAlreadyReceived && reload) {
            dispatcher.dispatch(ZenneRoAction.ClearCalendar())
        }
        // The source gets page 1 first, then page and pageCount, then count. The action repeats
        // reload, page and pageCount beside the result.
        calendarApi.fetchCalendar(1, page, pageCount, count)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map {
                ZenneRoAction.MonthlyCalendarLoaded(reload, page, pageCount, it, includeAlreadyReceived)
            }.subscribe { dispatcher.dispatch(it) }.addTo(disposables)

    }

    fun loadCalendarPages(
        year: Int,
        startMonth: Int,
        monthCount: Int,
        includeAlreadyReceived: Boolean
    ) {
        // Year, start month and month count go to the source as given, with a null last argument.
        // They come back unchanged in MonthlyCalendarsLoaded next to the result.
        calendarApi.fetchCalendar(year, startMonth, monthCount, null)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map {
                ZenneRoAction.MonthlyCalendarsLoaded(year, startMonth, monthCount, it, includeAlreadyReceived)
            }.subscribe { dispatcher.dispatch(it) }.addTo(disposables)
    }

    // The register flag picks a check or an uncheck of the receipt. The Result, success or
    // failure, goes to a ResultCallbackDispatcher built over this store, and no page is reloaded.
    fun updateDonation(userId: Long, donateYear: String, register: Boolean) {
        (if (register) {
            donationApi.registerDonation(userId, donateYear)
        } else {
            donationApi.unregisterDonation(userId, donateYear)
        }).subscribeOn(Schedulers.io())
            .mapToApiResult()
            .subscribe(ResultCallbackDispatcher(3, this)::invoke).addTo(disposables)
    }

    // Changes a receipt, then reloads pages 1 to pageCount of the unlisted list and merges them
    // into one item. Example with pageCount 2: page 1 with ten orders gives currentPage 1 and ten
    // orders. Page 2 with five orders gives currentPage 2 and fifteen orders. That equals
    // pageCount, so UnlistedPageLoaded and UnlistedLoadCompleted follow.
    fun updateDonationMonth(
        register: Boolean,
        userId: Long,
        donateYear: String,
        pageCount: Int,
        includeAlreadyReceived: Boolean
    ) {
        (if (register) {
            donationApi.registerDonation(userId, donateYear)
        } else {
            donationApi.unregisterDonation(userId, donateYear)
        }).subscribeOn(Schedulers.io()).mapToApiResult().subscribe { result ->
            DisplayUtils.onSuccess(result) {
                // UnlistedLoadStarted is dispatched once the receipt change succeeds, before any
                // page is requested. With pageCount 0 the range is empty, so nothing further is
                // dispatched.
                dispatcher.dispatch(ZenneRoAction.UnlistedLoadStarted(userId))
                // Holds the pages fetched so far, merged into one item
                var current = UnlistedCalendarItem(
                    0,
                    0,
                    0,
                    0,
                    includeAlreadyReceived,
                    0,
                    emptyList()
                )
                // concatMapSingle requests the next page only after the previous one has emitted.
                // Pages therefore arrive in order, and current is replaced one emission at a time.
                // A negative pageCount makes range throw.
                Observable.range(1, pageCount)
                        .subscribeOn(Schedulers.io())
                        .concatMapSingle { calendarApi.fetchUnlistedPage(it, includeAlreadyReceived) }
                        .mapToApiResult()
                        .subscribe { pageResult ->
                            DisplayUtils.onSuccess(pageResult) { response ->
                                current = UnlistedCalendarItem(
                                    response.totalCount,
                                    response.notReceivedTotalCount,
                                    response.receivedTotalCount,
                                    current.currentPage + 1,
                                    includeAlreadyReceived,
                                    response.maxPage,
                                    current.orderList + response.orderList
                                )
                                // Totals and maxPage come from the latest page, while orders
                                // accumulate across pages. A failed page does not advance
                                // currentPage. After any failure the count cannot reach pageCount,
                                // so neither the merged item nor UnlistedLoadCompleted is
                                // dispatched.
                                if (current.currentPage == pageCount) {
                                    dispatcher.dispatch(ZenneRoAction.UnlistedPageLoaded(current.currentPage, Result.Success(current), current.includeAlreadyReceivedItem))
                                    dispatcher.dispatch(ZenneRoAction.UnlistedLoadCompleted)
                                }
                            }

                            if (pageResult is Result.Failure) {
                                dispatcher.dispatch(ZenneRoAction.UnlistedLoadFailed(pageResult.error))
                            }
                        }.addTo(disposables)
            }

            // If the receipt change itself fails, its error is reported as UnlistedLoadFailed and
            // no page reload is started.
            if (result is Result.Failure) {
                dispatcher.dispatch(ZenneRoAction.UnlistedLoadFailed(result.error))
            }
        }.addTo(disposables)
    }

    // Unchecks the receipt, then reloads and merges pageCount unlisted pages.
    override fun showSelection(userId: Long, pageCount: Int, donateYear: String, includeAlreadyReceived: Boolean) {
        updateDonationMonth(false, userId, donateYear, pageCount, includeAlreadyReceived)
    }

    // Unchecks the receipt without reloading any page.
    override fun showError(userId: Long, donateYear: String) {
        updateDonation(userId, donateYear, false)
    }

    // Checks the receipt, then reloads and merges pageCount unlisted pages.
    override fun showOrderSelection(userId: Long, pageCount: Int, donateYear: String, includeAlreadyReceived: Boolean) {
        updateDonationMonth(true, userId, donateYear, pageCount, includeAlreadyReceived)
    }

    // Checks the receipt without reloading any page.
    override fun showMessage(userId: Long, donateYear: String) {
        updateDonation(userId, donateYear, true)
    }

    /** An undated order's receipt checked, as its row asks it: then the pages shown are reloaded. */
    fun setZenneRoUnlistedReceiptChecked(orderId: Long, donateYear: String, pageCount: Int, includeAlreadyReceived: Boolean) =
        showOrderSelection(orderId, pageCount, donateYear, includeAlreadyReceived)

    /** An undated order's receipt unchecked, as its row asks it: then the pages shown are reloaded. */
    fun setZenneRoUnlistedReceiptUnchecked(orderId: Long, donateYear: String, pageCount: Int, includeAlreadyReceived: Boolean) =
        showSelection(orderId, pageCount, donateYear, includeAlreadyReceived)

    // Deductions

    companion object {
        // JvmStatic lets Java code call this on the class itself. Example: nine values starting at
        // November fill November to July, and the three padded zeros fall on August to October.
        // plusMonths carries the year over after December, and each item gets a false flag.
        @JvmStatic
        fun dispatchDeductions(
            store: ZenneRoStore,
            deductions: List<Int>,
            deductionItem: HomeDeductionInterface,
            month: YearMonth
        ) {
            val fixedDeductions = fillDeductionMonths(deductions)
            store.dispatcher.dispatch(
                ZenneRoAction.MonthlyDeductionsLoaded(
                    deductionItem,
                    fixedDeductions.mapIndexed { index, value ->
                        val m = month.plusMonths(index.toLong())

                        ZenneRoSearchByMonthViewItem(
                            m.year, m.monthValue, value, false
                        )
                    }
                )
            )
        }

        // Pads with zeros or truncates so the result has exactly twelve entries. Nine values gain
        // three zeros, fifteen keep their first twelve, and exactly twelve pass through take(12)
        // unchanged.
        private fun fillDeductionMonths(deductions: List<Int>): List<Int> {
            val increaseCount = 12 - deductions.count()
            return if (increaseCount > 0) {
                deductions + (0 until increaseCount).map { 0 }
            } else {
                deductions.take(12)
            }
        }

        // Fetches only the months the base list lacks. Example: five known values from month M ask
        // the source for seven months, starting five months after M. A successful result goes to
        // MonthlyCountsAction together with the base list and the start month.
        fun loadDeductions(
            store: ZenneRoStore,
            baseList: List<Int>,
            deductionItem: HomeDeductionInterface,
            month: YearMonth
        ) {
            // Twelve or more known values need no fetch, and dispatchDeductions keeps the first
            // twelve.
            if (baseList.count() >= 12) {
                dispatchDeductions(store, baseList, deductionItem, month)
            } else {
                val tailMonth = month.plusMonths(baseList.count().toLong())
                // The call uses the passed store's source and adds its subscription to that
                // store's disposables.
                store.calendarApi.fetchCalendar(1, tailMonth.year, tailMonth.monthValue, 12 - baseList.count()).subscribeOn(Schedulers.io()).mapToApiResult().subscribe { result ->
                    DisplayUtils.onSuccess(result, MonthlyCountsAction(store, baseList, deductionItem, month))
                    // On failure the known values are dispatched alone, and fillDeductionMonths
                    // pads the missing months with zeros.
                    if (result is Result.Failure<*>) {
                        dispatchDeductions(store, baseList, deductionItem, month)
                    }
                }.addTo(store.disposables)
            }
        }
    }
}

/** The first unlisted page, with or without already-received items, as a result. */
fun ZenneRoSource.fetchUnavailableList(page: Int, includeAlreadyReceived: Boolean): Single<Result<UnlistedCalendarResponseInterface, ApiException>> =
    fetchUnlistedPage(page, includeAlreadyReceived).mapToApiResult()

/** A further unlisted page, as the show-more row asks for it. */
fun ZenneRoSource.getUnlistedOrders(page: Int, includeAlreadyReceived: Boolean) = fetchUnavailableList(page, includeAlreadyReceived)
