/*
 * Exposes a calendar response as a list of per-month entries.
 */
package jp.telrelia.app.model.zennero

interface MonthlyCalendarResponseInterface {
    val monthList: List<MonthlyCalendarResponseMonthInterface>
}
