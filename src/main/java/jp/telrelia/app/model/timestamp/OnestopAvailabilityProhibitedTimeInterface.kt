/*
 * Declares three optional strings, donateYear, startAt and endAt, none required.
 */
package jp.telrelia.app.model.timestamp

interface OnestopAvailabilityProhibitedTimeInterface {
    val donateYear: String?
    val startAt: String?
    val endAt: String?
}
