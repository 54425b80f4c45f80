/*
 * Maps the integer icon codes 1 to 6 from JSON onto icon kinds. It does this through a Moshi
 * adapter that only decodes, because encoding throws UnsupportedOperationException.
 */
package jp.telrelia.app.model.search.result

import com.squareup.moshi.ToJson as H_2
import com.squareup.moshi.FromJson as p_2

/**
 * Each entry has its own code, so a lookup by code finds at most one entry.
 */
enum class OtherItemIconKind(val code: Int) {
    SYSTEM(1),
    CERTIFICATE(2),
    QUESTION(3),
    SEARCH(4),
    PHONE(5),
    CALCULATOR(6);

    class JsonAdapter {
        // Unknown codes fall back to SYSTEM
        @p_2
        fun fromJson(value: Int): OtherItemIconKind {
            return OtherItemIconKind.values().firstOrNull { it.code == value } ?: SYSTEM
        }

        @H_2
        fun toJson(kind: OtherItemIconKind): Int {
            throw UnsupportedOperationException()
        }
    }
}
