/*
 * Moshi adapter used only for LocalDate values marked LocalDateSlashYYYYMMDD, written as
 * yyyy/MM/dd strings.
 */
package jp.telrelia.app.model

import app.mapper.TokyoZone
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateJsonAdapterSlashYYYYMMDD {

    private val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(TokyoZone.zone)

    /**
     * Text not in yyyy/MM/dd form makes LocalDate.parse throw.
     */
    @FromJson @LocalDateSlashYYYYMMDD
    fun fromJson(dateString: String) = LocalDate.parse(dateString, formatter)

    @ToJson
    fun toJson(@LocalDateSlashYYYYMMDD localDate: LocalDate) = formatter.format(localDate)
}
