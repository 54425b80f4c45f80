/*
 * A required date range, given by its start date and its due date.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate

interface PreviousEntryDateInterface {
    val dueDate: LocalDate
    val startDate: LocalDate
}
