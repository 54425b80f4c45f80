/*
 * Reads and writes ZonedDateTime as a dash-separated date plus a time with milliseconds, for
 * properties marked TimestampZonedDateTime.
 */
package jp.telrelia.app.model

import com.squareup.moshi.ToJson as H_2
import com.squareup.moshi.FromJson as p_2
import app.mapper.TokyoZone
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class TimestampZonedDateTimeJsonAdapter {
    /**
     * The pattern has no zone field, so parsed values take TokyoZone.zone, and values are shifted
     * into that zone before they are written.
     */
    private val formatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(TokyoZone.zone)

    @H_2
    fun toJson(@TimestampZonedDateTime dateTime: ZonedDateTime): String {
        return formatter.format(dateTime)
    }

    @p_2
    @TimestampZonedDateTime
    fun fromJson(dateTimeString: String): ZonedDateTime {
        return formatter.parse(dateTimeString, ZonedDateTime.FROM)
    }
}
