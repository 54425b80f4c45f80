package app.calendar.listeners

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import org.threeten.bp.YearMonth

/**
 * One update of the annual calendar as the app store publishes it (calendarsUpdates): the months
 * loaded so far, the failure if the load failed, the month to show (and whether to jump to it),
 * and the loading flags.
 */
data class AnnualCalendarUpdate(
    val monthlyCalendars: Map<YearMonth, MonthlyCalendarItem>,
    val error: ApiException?,
    val selectMonth: Pair<YearMonth, Boolean>?,
    val isLoading: Boolean,
    val isRefreshing: Boolean
)
