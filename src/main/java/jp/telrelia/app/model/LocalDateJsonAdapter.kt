/*
 * Reads and writes LocalDate as a yyyy-MM-dd JSON string, using JSON null for no date.
 */
package jp.telrelia.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateJsonAdapter: JsonAdapter<LocalDate?>() {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun fromJson(reader: JsonReader): LocalDate? {
        // A null token is still consumed with nextNull so the reader moves past it. Any other
        // token must be a string matching the pattern, or parsing throws.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> LocalDate.parse(reader.nextString(), formatter)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.format(formatter))
    }
}
