/*
 * Closing date for the final return of a given year.
 */
package jp.telrelia.app.model.manage

import org.threeten.bp.LocalDate

data class FinalReturnApplicationClosingDate(
    override val year: Int,
) : DeductionApplicationClosingDateInterface {
    /**
     * Set once at construction to March 15 of year + 1.
     */
    override val closingDate: LocalDate = LocalDate.of(
        /* year = */ year + 1,
        /* month = */ 3,
        /* dayOfMonth = */ 15,
    )
}
