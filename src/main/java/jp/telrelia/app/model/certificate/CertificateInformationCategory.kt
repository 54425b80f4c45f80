/*
 * Decodes integer category codes from JSON into enum constants through a Moshi adapter that only
 * reads.
 */
package jp.telrelia.app.model.certificate

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

enum class CertificateInformationCategory(val code: Int) {
    NOT_APPLICABLE(0),
    BEFOREHAND(1),
    PAST(2),
    ;

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): CertificateInformationCategory {
            // An unmatched code, such as 5, fails the whole parse with JsonDataException instead
            // of giving null.
            return CertificateInformationCategory.values().firstOrNull { it.code == value }
                ?: throw JsonDataException("Unknown Category: $value")
        }

        // Serialization is not supported.
        @ToJson
        fun toJson(category: CertificateInformationCategory): Int {
            throw UnsupportedOperationException()
        }
    }
}
