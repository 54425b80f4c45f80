/*
 * Maps the integer one-stop eligibility codes 1 to 3 to and from enum values for Moshi, and is
 * Serializable.
 */
package jp.telrelia.app.model.manage

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

import java.io.Serializable

enum class OneStopStatus(val code: Int) : Serializable {
    /**
     * ワンストップ特例制度利用可能
     */
    Enable(1),

    /**
     * 寄附金合算額が控除限度額を超え、寄附したが、ワンストップ特例制度は適用できない。
     */
    DeductionLimit(2),

    /**
     * 収入額が上限を超え、ワンストップ特例制度を利用できない。
     */
    SalaryLimit(3),
    ;

    class JsonAdapter {
        /**
         * A code outside 1 to 3 stops parsing with JsonDataException, so an unknown status never
         * reaches callers.
         */
        @FromJson
        fun fromJson(value: Int): OneStopStatus = values().find { it.code == value }
            ?: throw JsonDataException("Unknown OneStopStatus: $value")

        @ToJson
        fun toJson(oneStopStatus: OneStopStatus): Int = oneStopStatus.code
    }
}
