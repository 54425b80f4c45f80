/*
 * Converts ZonedDateTime to and from a fourteen-digit year-to-second string without separators.
 */
package jp.telrelia.app.model

import com.squareup.moshi.ToJson as H_2
import com.squareup.moshi.FromJson as p_2
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS {
    private val timeZone = ZoneId.of("Asia/Tokyo")
    /**
     * Formatting shifts the instant into Tokyo first, so 00:00:00 UTC is written with hour 09, and
     * parsed text is taken as Tokyo time.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(timeZone)

    @H_2
    fun toJson(@ZonedDateTimeYYYYMMDDHHMMSS localDateTime: ZonedDateTime): String {
        return formatter.format(localDateTime)
    }

    @p_2
    @ZonedDateTimeYYYYMMDDHHMMSS
    fun fromJson(dateTimeString: String): ZonedDateTime {
        return formatter.parse(dateTimeString, ZonedDateTime.FROM)
    }
}
