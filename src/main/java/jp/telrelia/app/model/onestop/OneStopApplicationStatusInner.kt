/*
 * Mirrors the four status codes without the duplication state and supplies a Moshi adapter that
 * converts statuses to and from JSON integers.
 */
package jp.telrelia.app.model.onestop

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

import java.io.Serializable

enum class OneStopApplicationStatusInner(val code: Int) : Serializable {
    NONE(0),  // 申請中
    DOCUMENT_COMPLETED(1),  // 申請完了（書面）
    ONLINE_COMPLETED(2),  // 申請完了（電子申請）
    NO_APPLICATION(3);  // 未申請

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): OneStopApplicationStatusInner {
            // Unlike OneStopApplicationStatus.valueOf, an unknown code fails with
            // JsonDataException instead of defaulting to NONE.
            return values().firstOrNull { it.code == value }
                    ?: throw JsonDataException("Unknown OneStopApplicationStatus: $value")
        }

        @ToJson
        fun toJson(oneStopApplicationStatus: OneStopApplicationStatus): Int {
            return oneStopApplicationStatus.code
        }

        @ToJson
        fun toJsonInner(oneStopApplicationStatusInner: OneStopApplicationStatusInner): Int {
            return oneStopApplicationStatusInner.code
        }
    }
}
