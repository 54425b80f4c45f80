/*
 * Decodes integer status codes 0 to 2 from JSON into enum constants through a Moshi adapter that
 * only reads.
 */
package jp.telrelia.app.model.certificate

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

enum class CertificateInformationStatus(val code: Int) {
    APPLIABLE(0),
    APPLIED(1),
    OUT_OF_TERM(2),
    ;

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): CertificateInformationStatus {
            // A code outside 0 to 2, such as 3, throws JsonDataException, so the enclosing parse
            // fails.
            return CertificateInformationStatus.values().firstOrNull { it.code == value }
                ?: throw JsonDataException("Unknown Category: $value")
        }

        // Serialization is not supported.
        @ToJson
        fun toJson(status: CertificateInformationStatus): Int {
            throw UnsupportedOperationException()
        }
    }
}
