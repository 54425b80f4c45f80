/*
 * A year and its application closing date.
 */
package jp.telrelia.app.model.manage

import org.threeten.bp.LocalDate

interface DeductionApplicationClosingDateInterface {
    val year: Int
    val closingDate: LocalDate

    /**
     * The closing date itself counts as before.
     */
    fun isBeforeClosingDate(date: LocalDate): Boolean = !date.isAfter(closingDate)
}
