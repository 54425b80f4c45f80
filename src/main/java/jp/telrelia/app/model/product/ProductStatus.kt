/*
 * Product shipping availability statuses keyed by integer code, with a Moshi adapter for JSON.
 */
package jp.telrelia.app.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * 発送可能か不可か
 */
enum class ProductStatus(val code: Int) {
    NORMAL(1),
    NO_STOCK_ON_THE_DAY(2),
    OUT_OF_STOCK(3),
    OUT_OF_PERIOD(4),

    ;
    /**
     * fromJson finds the constant whose code equals the JSON integer and throws JsonDataException
     * for an unknown code. Because toJson always throws UnsupportedOperationException, this status
     * can only be read from JSON, never written.
     */
    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): ProductStatus = values().find { it.code == value }
            ?: throw JsonDataException("Unknown AuthType: $value")

        @ToJson
        fun toJson(authType: ProductStatus): Int = throw UnsupportedOperationException()
    }
}
