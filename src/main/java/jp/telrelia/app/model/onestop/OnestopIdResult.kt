/*
 * Maps two-character result code strings to enum values and back. The Moshi adapter rejects any
 * code it doesn't know. The companion exposes the codes of UNREGISTERED and REGISTERED, not the
 * enum values, so raw string fields can be compared with them without conversion.
 */
package jp.telrelia.app.model.onestop

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.io.Serializable

/**
 * 申請された情報の電算内での存在を表す
 */
enum class OnestopIdResult(val code: String) : Serializable {
    /** 未登録 */
    UNREGISTERED("00"),
    /** 形式チェックエラー */
    FORMAT_CHECK_ERROR("01"),
    /** 使用不可な使用区分で申請されている */
    UNAVAILABLE_USE_CODE("02"),
    /** 11回以上の申請回数となっている */
    NUMBER_OF_STATEMENTS_IS_ELEVEN_OR_MORE("03"),

    /** 登録済み */
    REGISTERED("10");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OnestopIdResult {
            // Match is exact, so "0" or "10 " throws JsonDataException rather than mapping.
            return values().find { it.code == value }
                ?: throw JsonDataException("Unknown OnestopIdResult: $value")
        }

        @ToJson
        fun toJson(onestopIdResult: OnestopIdResult): String = onestopIdResult.code
    }

    /**
     * PUTATIVE_DUPLICATED_RESULTS evaluates to ["00", "10"], built once when the companion
     * initializes.
     */
    companion object {

        /**
         * 重複の可能性がある結果（UNREGISTERED, REGISTERED）のコード一覧
         */
        val PUTATIVE_DUPLICATED_RESULTS = listOf(
            UNREGISTERED, REGISTERED
        ).map(OnestopIdResult::code)
    }
}
