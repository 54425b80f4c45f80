/*
 * Wraps a monthly calendar response in a MonthlyCalendarsLoaded action, together with the year,
 * start month, month count and received flag the request was made with.
 */
package app.home.calendar

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface

/**
 * Maps a monthly calendar result to MonthlyCalendarsLoaded, keeping the requested months with it.
 */
class ToMonthlyCalendarsAction(
    val year: Int,
    val startMonth: Int,
    val monthCount: Int,
    val includeAlreadyReceived: Boolean
) : (Any) -> Action {
    /**
     * Only the Result class is checked at runtime, so any non-Result response throws
     * ClassCastException, while its type arguments go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(response: Any): Action {
        return ZenneRoAction.MonthlyCalendarsLoaded(year, startMonth, monthCount,
            response as Result<MonthlyCalendarResponseInterface, ApiException>, includeAlreadyReceived)
    }
}
