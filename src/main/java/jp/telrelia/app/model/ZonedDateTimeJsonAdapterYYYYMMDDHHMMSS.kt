package jp.telrelia.app.model

import c6.H_2
import c6.p_2
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import xc.b_2

internal class ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS {
    private val timeZone = ZoneId.of("Asia/Tokyo")
    /**
     * Text is 14 digits with no separators or offset, so Asia/Tokyo is the only zone the formatter
     * is given.
     */
    private val formatter = b_2.c("yyyyMMddHHmmss").i(timeZone)

    @H_2
    fun toJson(@ZonedDateTimeYYYYMMDDHHMMSS localDateTime: ZonedDateTime): String {
        return formatter.b(localDateTime)
    }

    @p_2
    @ZonedDateTimeYYYYMMDDHHMMSS
    fun fromJson(dateTimeString: String): ZonedDateTime {
        return formatter.d(dateTimeString, ZonedDateTime.FROM)
    }
}
