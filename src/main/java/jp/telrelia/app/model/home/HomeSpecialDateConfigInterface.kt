/*
 * Holds a special-date period and the code of its color pattern.
 */
package jp.telrelia.app.model.home

import org.threeten.bp.ZonedDateTime

interface HomeSpecialDateConfigInterface {
    val patternId: Int
    val fromDateTime: ZonedDateTime
    val toDateTime: ZonedDateTime

    /**
     * Returns null when patternId matches no known code.
     */
    fun colorPattern(): SpecialDateColorPattern? {
        return SpecialDateColorPattern.fromCode(patternId)
    }

    fun isWithinPeriod(dateTime: ZonedDateTime): Boolean {
        // Both ends of the period are inclusive.
        val rangeIndicatedPeriod = fromDateTime..toDateTime
        return dateTime in rangeIndicatedPeriod
    }
}
