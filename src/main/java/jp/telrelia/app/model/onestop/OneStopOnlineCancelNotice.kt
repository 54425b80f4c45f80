/*
 * Maps the integer cancel-notice flag to an enum and back through a Moshi JsonAdapter, which must
 * be registered with Moshi to apply.
 */
package jp.telrelia.app.model.onestop

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.io.Serializable

enum class OneStopOnlineCancelNotice(val code: Int) : Serializable {
    NONE(0),
    REQUIRED(1),
    NOT_REQUIRED(2),
    ;

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int) : OneStopOnlineCancelNotice {
            // Any code other than 0, 1 or 2, such as 3, throws JsonDataException instead of
            // defaulting to NONE.
            return OneStopOnlineCancelNotice.values().firstOrNull { it.code == value }
                ?: throw JsonDataException("Unknown OneStopOnlineCancelNotice: $value")
        }

        @ToJson
        fun toJson(oneStopOnlineCancelNotice: OneStopOnlineCancelNotice): Int {
            return oneStopOnlineCancelNotice.code
        }
    }
}
