/*
 * Decodes the integer kind of a search result's other-items section with a Moshi adapter that only
 * decodes.
 */
package jp.telrelia.app.model.search.result

import com.squareup.moshi.ToJson as H_2
import com.squareup.moshi.FromJson as p_2

enum class OtherItemKind(val code: Int) {
    SPECIAL(1),
    SYSTEM(3);

    class JsonAdapter {
        @p_2
        fun fromJson(value: Int): OtherItemKind? {
            // Unlike the icon adapter, this has no fallback: any code other than 1 or 3, including
            // 2, decodes to null.
            return OtherItemKind.values().firstOrNull { it.code == value }
        }

        @H_2
        fun toJson(kind: OtherItemKind): Int {
            throw UnsupportedOperationException()
        }
    }
}
