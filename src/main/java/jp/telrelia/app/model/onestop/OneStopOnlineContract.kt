/*
 * Maps the integer online-contract flag, 0 to 2, to an enum and back as JSON numbers through a
 * Moshi adapter.
 */
package jp.telrelia.app.model.onestop

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.io.Serializable

enum class OneStopOnlineContract(val code: Int) : Serializable {
    NONE(0),
    CONTRACTED(1),
    CANCELED(2),
    ;

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int) : OneStopOnlineContract {
            // An unknown code throws JsonDataException, so parsing the enclosing JSON fails
            // instead of falling back.
            return OneStopOnlineContract.values().firstOrNull { it.code == value }
                ?: throw JsonDataException("Unknown OneStopOnlineContract: $value")
        }

        @ToJson
        fun toJson(oneStopOnlineContract: OneStopOnlineContract): Int {
            return oneStopOnlineContract.code
        }
    }
}
