/*
 * Maps the integer tab kind codes 1 to 3 to and from enum values for Moshi.
 */
package jp.telrelia.app.model.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

enum class HomeTabListKind(val code: Int) {
    /**
     * 商品リストを表示するタブ。
     */
    SINGLE_LIST(1),

    /**
     * Web ページを表示するタブ。
     */
    WEB_VIEW(2),

    /**
     * 商品リストを表示するサブタブを複数所持する親タブ。
     * サブタブは商品リストまたは Web ページを表示する。
     */
    MULTI_LIST(3),
    ;

    class JsonAdapter {
        /**
         * Any other code, including 0 or a negative value, stops parsing with JsonDataException,
         * so an unknown kind is never silently mapped.
         */
        @FromJson
        fun fromJson(value: Int): HomeTabListKind = values().find { it.code == value }
            ?: throw JsonDataException("Unknown HomeTabListKind: $value")

        @ToJson
        fun toJson(kind: HomeTabListKind): Int = kind.code
    }
}
