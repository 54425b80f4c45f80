/*
 * Maps integer child-tab kind codes to and from enum values for Moshi.
 */
package jp.telrelia.app.model.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

enum class HomeChildTabListKind(val code: Int) {
    LIST(1),
    WEB_VIEW(2),
    ;

    class JsonAdapter {
        /**
         * Any code other than 1 or 2 stops parsing with JsonDataException instead of returning
         * null.
         */
        @FromJson
        fun fromJson(value: Int): HomeChildTabListKind = values().find { it.code == value }
            ?: throw JsonDataException("Unknown HomeChildTabListKind: $value")

        @ToJson
        fun toJson(kind: HomeChildTabListKind): Int = kind.code
    }
}
