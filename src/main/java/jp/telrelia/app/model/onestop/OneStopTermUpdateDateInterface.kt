/*
 * Parses the yyyyMMdd updateDate string into a LocalDate on each access, giving null instead of
 * throwing when the text doesn't fit the pattern.
 */
package jp.telrelia.app.model.onestop

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

interface OneStopTermUpdateDateInterface {
    /**
     * yyyyMMdd
     */
    val updateDate: String

    val localDate: LocalDate?
        get() {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")

            return try {
                LocalDate.parse(updateDate, formatter)
            } catch (e: DateTimeParseException) {
                // isAcceptanceRequired treats this null as meaning acceptance is required.
                null
            }
        }
}
