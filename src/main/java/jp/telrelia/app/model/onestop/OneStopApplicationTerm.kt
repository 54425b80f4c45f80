/*
 * Defines a year's one-stop application period, running from January 1 of that year through
 * January 10 of the next with both ends included, and reports that end as the closing date.
 */
package jp.telrelia.app.model.onestop

import jp.telrelia.app.model.manage.DeductionApplicationClosingDateInterface

import org.threeten.bp.LocalDate

data class OneStopApplicationTerm(override val year: Int) : DeductionApplicationClosingDateInterface {
    private val fromDate: LocalDate = LocalDate.of(year,1,1)
    private val toDate: LocalDate = LocalDate.of(year+1,1,10)
    private val period : ClosedRange<LocalDate> = fromDate..toDate
    fun isInTerm(date : LocalDate) : Boolean = period.contains(date)
    override val closingDate: LocalDate
        get() = toDate
}
