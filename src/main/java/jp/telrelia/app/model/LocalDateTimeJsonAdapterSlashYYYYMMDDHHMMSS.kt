/*
 * Converts LocalDateTime values to and from JSON strings with a slash-separated year/month/day and
 * 24-hour time, for properties marked with the LocalDateTimeSlashYYYYMMDDHHMMSS qualifier.
 */
package jp.telrelia.app.model

import com.squareup.moshi.ToJson as H_2
import com.squareup.moshi.FromJson as p_2
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS {
    private val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")

    @H_2
    fun toJson(@LocalDateTimeSlashYYYYMMDDHHMMSS localDateTime: LocalDateTime): String =
        formatter.format(localDateTime)

    @p_2
    @LocalDateTimeSlashYYYYMMDDHHMMSS
    fun fromJson(dateTimeString: String): LocalDateTime {
        // Text that does not match the pattern exactly makes parse throw.
        return LocalDateTime.parse(dateTimeString, formatter)
    }

}
