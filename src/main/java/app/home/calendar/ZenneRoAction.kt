/*
 * Defines the closed set of actions the calendar store sends through its relay: month selection,
 * monthly and multi-month calendar results, unlisted-order page results and load progress, and the
 * twelve-month deduction list. Fetch results travel wrapped in Result inside their action.
 * Unlisted reloads also report failures through a separate UnlistedLoadFailed action.
 */
package app.home.calendar

import app.flux2.Action
import app.model.shipping.ZenneRoSearchByMonthViewItem
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.home.HomeDeductionInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface
import org.threeten.bp.YearMonth

sealed class ZenneRoAction : Action {
    class MonthSelected(val month: YearMonth, val reload: Boolean) : ZenneRoAction()
    class ClearCalendar : ZenneRoAction()
    /**
     * When showMonthIfNeed builds this action, page holds the year, pageCount holds the month and
     * reload is false.
     */
    class MonthlyCalendarLoaded(
        val reload: Boolean,
        val page: Int,
        val pageCount: Int,
        val result: Result<MonthlyCalendarResponseInterface, ApiException>,
        val includeAlreadyReceived: Boolean
    ) : ZenneRoAction()
    class MonthlyCalendarsLoaded(
        val year: Int,
        val startMonth: Int,
        val monthCount: Int,
        val result: Result<MonthlyCalendarResponseInterface, ApiException>,
        val includeAlreadyReceived: Boolean
    ) : ZenneRoAction()
    /**
     * ToUnlistedCalendarAction builds this with page 1. After a receipt change, the store builds
     * it with the number of pages merged into one item.
     */
    class UnlistedPageLoaded(
        val page: Int,
        val result: Result<UnlistedCalendarResponseInterface, ApiException>,
        val includeAlreadyReceived: Boolean
    ) : ZenneRoAction()
    class UnlistedPageFetched(
        val page: Int,
        val result: Result<UnlistedCalendarResponseInterface, ApiException>,
        val includeAlreadyReceived: Boolean
    ) : ZenneRoAction()
    class UnlistedLoadStarted(val userId: Long) : ZenneRoAction()

    class CalendarError(val error: ApiException): ZenneRoAction()
    object UnlistedLoadCompleted : ZenneRoAction()
    object UnlistedLoadFinished : ZenneRoAction()

    class UnlistedLoadFailed(val error: ApiException) : ZenneRoAction()

    object ZenneRoCleared : ZenneRoAction()
    /**
     * When dispatchDeductions builds this action, months holds exactly twelve consecutive entries
     * starting at the requested month.
     */
    class MonthlyDeductionsLoaded(
        val deduction: HomeDeductionInterface,
        val months: List<ZenneRoSearchByMonthViewItem>
    ) : ZenneRoAction()
}
