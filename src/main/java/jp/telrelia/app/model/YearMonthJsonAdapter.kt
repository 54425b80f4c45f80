/*
 * Moshi adapter that turns a YearMonth into a four-digit year, a dash and a two-digit month, and
 * back.
 */
package jp.telrelia.app.model

import com.squareup.moshi.JsonWriter as B_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader as w_2
import java.io.IOException
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

internal class YearMonthJsonAdapter : r_2<YearMonth>() {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM")

    @Throws(IOException::class)
    override fun fromJson(reader: w_2): YearMonth? {
        return formatter.parse(reader.nextString(), YearMonth.FROM)
    }

    @Throws(IOException::class)
    override fun toJson(writer: B_2, value: YearMonth?) {
        // A null value is written as JSON null rather than as a string.
        writer.value(value?.let { formatter.format(it) })
    }
}
