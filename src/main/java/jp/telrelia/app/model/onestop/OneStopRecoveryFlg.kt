/*
 * Maps the integer recovery flag to NORMAL (0) or RECOVERY (1), and the nested Moshi adapter
 * converts between that int and the enum.
 */
package jp.telrelia.app.model.onestop

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.io.Serializable

enum class OneStopRecoveryFlg(val code: Int) : Serializable {
    NORMAL(code = 0),
    RECOVERY(code = 1);

    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): OneStopRecoveryFlg {
            // Any other int, such as 2, throws JsonDataException instead of defaulting.
            return values().find { it.code == value }
                ?: throw JsonDataException("Unknown OneStopRecoveryFlg: $value")
        }

        @ToJson
        fun toJson(oneStopRecoveryFlg: OneStopRecoveryFlg): Int = oneStopRecoveryFlg.code
    }
}
