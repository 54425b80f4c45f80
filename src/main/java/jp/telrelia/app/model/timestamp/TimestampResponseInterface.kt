/*
 * Exposes one time-zoned date-time, timestamp, for response types to implement.
 */
package jp.telrelia.app.model.timestamp

import org.threeten.bp.ZonedDateTime

interface TimestampResponseInterface {
    val timestamp: ZonedDateTime
}
